/*
 * Handles the reply to a role-info update. On success it starts an UpdateUserInfoTask, which
 * applies the change to every cached role and then refreshes the screen. On failure it hides
 * progress and, when neither the avatar nor the nickname was part of the request, calls
 * checkGender with the requested sex.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RolesInfoUpdateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class UpdateUserInfoListener extends MyResponseListener {
    final EditUserInfoActivity activity;

    final int sex;
    final String nickname;
    final String avatarUrl;
    final String signature;
    final String avatarPath;
    /**
     * Boxed so that null can mean the field is not part of this update; UpdateUserInfoTask tests
     * it for null when it picks a toast.
     */
    final Boolean flag;
    /**
     * The role ids of the request; null or empty makes the task return RESULT_OK, otherwise result
     * code 2.
     */
    final long[] roleIds;

    UpdateUserInfoListener(EditUserInfoActivity activity, Context context, boolean isShowDialog,
                           String nickname, int sex, String avatarUrl, String signature, Boolean flag, String avatarPath, long[] roleIds) {
        super(context, isShowDialog);
        this.activity = activity;
        this.nickname = nickname;
        this.sex = sex;
        this.avatarUrl = avatarUrl;
        this.signature = signature;
        this.flag = flag;
        this.avatarPath = avatarPath;
        this.roleIds = roleIds;
    }

    public void handleUpdateInfoResponse(RolesInfoUpdateResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            // The task is stored on the activity and reads all of its inputs from this listener's
            // fields.
            activity.task = new UpdateUserInfoTask(this);
            CommonUtils.executeAsyncTask(activity.task);
        } else {
            activity.dismissProgress();

            if (avatarUrl == null && nickname == null) {
                activity.checkGender(sex);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleUpdateInfoResponse((RolesInfoUpdateResponse) o);
    }
}
