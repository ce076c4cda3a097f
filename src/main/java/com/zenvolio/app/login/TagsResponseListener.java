/*
 * Decides, at the end of QQ login, whether the user must pick interest tags before reaching the
 * main screen.
 */
package com.zenvolio.app.login;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;
import com.zenvolio.app.activity.outdoors.InterestTagChooseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.InterestPrefUtils;

class TagsResponseListener extends MyResponseListener {
    final QqLoginManager owner;

    TagsResponseListener(QqLoginManager qqLoginManager, Context context) {
        super(context);
        owner = qqLoginManager;
    }

    public void handleTagsResponse(InterestInterestGetTagsWithRoleResponse response) {
        super.onResponse(response);
        boolean isFinish = true;
        // Only a successful reply with a non-empty ret list is examined; any other reply finishes
        // login and opens MainActivity.
        if (response.isSuccess() &&
                response.getRet() != null &&
                response.getRet().size() > 0) {
            // A non-empty ret1 marks the role's tags as chosen, so checkRoleBinding will not
            // request them again for this role, and login finishes normally.
            if (response.getRet1() != null &&
                    response.getRet1().size() != 0) {
                isFinish = true;
                InterestPrefUtils.setTagsChosen(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(), true);
            } else {
                // With an empty ret1, the tag picker opens and finishLogin(false) closes login
                // without also starting MainActivity.
                isFinish = false;
                Intent intent = new Intent(owner.activity, InterestTagChooseActivity.class);
                owner.activity.startActivity(intent);
                owner.finishLogin(false);
            }
        }
        if (isFinish) {
            owner.finishLogin(true);
        }

    }

    @Override
    public void onResponse(Object response) {
        handleTagsResponse((InterestInterestGetTagsWithRoleResponse) response);
    }
}
