/*
 * Decides after login whether the user must choose interest tags for the current role before login
 * ends.
 */
package com.zenvolio.app.login;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;
import com.zenvolio.app.activity.outdoors.InterestTagChooseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.InterestPrefUtils;

class TagsListener extends MyResponseListener {
    final LoginManager owner;

    TagsListener(LoginManager loginManager, Context context) {
        super(context);
        owner = loginManager;
    }

    public void handleTags(InterestInterestGetTagsWithRoleResponse response) {
        super.onResponse(response);
        boolean shouldFinish = false;
        // Only a successful response with a non-empty ret list is examined further; any other
        // response finishes login with finishLogin(true).
        if (response.isSuccess() && response.getRet() != null && response.getRet().size() > 0) {
            // An empty or missing ret1 opens the tag chooser and finishes login with false instead
            // of true.
            if (response.getRet1() == null || response.getRet1().size() == 0) {
                Intent intent = new Intent(owner.activity, InterestTagChooseActivity.class);
                owner.activity.startActivity(intent);
                owner.finishLogin(false);
                return;
            }
            // Otherwise tags are marked as chosen for the current role's id before finishing with
            // true.
            InterestPrefUtils.setTagsChosen(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId().longValue(), true);
            shouldFinish = true;
        } else {
            shouldFinish = true;
        }

        if (shouldFinish)
            owner.finishLogin(true);

    }

    @Override
    public void onResponse(Object obj) {
        handleTags((InterestInterestGetTagsWithRoleResponse) obj);
    }
}
