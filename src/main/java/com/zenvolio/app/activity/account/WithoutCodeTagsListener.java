/*
 * Receives the interest-tags response after registration and decides how to finish. If tags exist
 * but the role has none chosen, it opens InterestTagChooseActivity and finishes with false; in
 * every other case it finishes with true.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;
import com.zenvolio.app.activity.outdoors.InterestTagChooseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.InterestPrefUtils;

class WithoutCodeTagsListener extends MyResponseListener<InterestInterestGetTagsWithRoleResponse> {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeTagsListener(WithoutVerificationCodeRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(InterestInterestGetTagsWithRoleResponse response) {
        super.onResponse(response);
        // Starts true, so failed responses and an empty or null tag list all fall through to
        // finishRegister(true).
        boolean needFinishRegister = true;
        if (response.isSuccess()) {
            if (response.getRet() != null && response.getRet().size() > 0) {
                // ret holds the available tags and ret1 the chosen ones. Available tags with no
                // chosen ones send the user to the chooser.
                if (response.getRet1() == null || response.getRet1().size() == 0) {
                    Intent intent = new Intent(activity, InterestTagChooseActivity.class);
                    activity.startActivity(intent);
                    activity.finishRegister(false);
                    needFinishRegister = false;
                } else {
                    // Already-chosen tags are recorded against the id of the current role for
                    // bindIid, so the chooser is skipped.
                    InterestPrefUtils.setTagsChosen(AppApplication.getCurrentUserRole(activity.bindIid).getId(), true);
                }
            }
        }
        if (needFinishRegister) {
            activity.finishRegister(true);
        }
    }

}
