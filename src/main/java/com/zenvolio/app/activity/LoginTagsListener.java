/*
 * Decides after login whether the user must pick interest tags for the role. A successful response
 * with a non-empty ret but an empty ret1 opens InterestTagChooseActivity and ends login with
 * finishLogin(false). A non-empty ret1 marks tags as chosen for the role and finishes with true,
 * as do failures and an empty ret.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;
import com.zenvolio.app.activity.outdoors.InterestTagChooseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.InterestPrefUtils;

class LoginTagsListener extends MyResponseListener {
    final LoginActivity activity;

    LoginTagsListener(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleTagsResponse(InterestInterestGetTagsWithRoleResponse response) {
        // needFinish joins the paths that end in finishLogin(true), so exactly one finishLogin
        // call is made per response.
        boolean needFinish = false;
        super.onResponse(response);
        if (response.isSuccess() && response.getRet() != null && response.getRet().size() > 0) {
            if (response.getRet1() == null || response.getRet1().size() == 0) {
                Intent intent = new Intent(activity, InterestTagChooseActivity.class);
                activity.startActivity(intent);
                activity.finishLogin(false);
            } else {
                InterestPrefUtils.setTagsChosen(AppApplication.getRole(activity.bindIid).getId(), true);
                needFinish = true;
            }
        } else {
            needFinish = true;
        }
        if (needFinish){
            activity.finishLogin(true);
        }
    }

    @Override
    public void onResponse(Object object) {
        handleTagsResponse((InterestInterestGetTagsWithRoleResponse ) object);
    }


}
