package com.zenvolio.app.activity.account;

import com.zenvolio.app.network.oss.UploadCallback;

/**
 * Saves the role whether or not the avatar upload works.
 */
class AvatarUploadCallback extends UploadCallback<com.a.a.a.a.d.h, com.a.a.a.a.d.i> {
    final CreateRoleActivity activity;
    final String key;
    final int position;

    AvatarUploadCallback(CreateRoleActivity createRoleActivity, String str, int i) {
        this.activity = createRoleActivity;
        this.key = str;
        this.position = i;
    }

    @Override
    public void onSuccess(com.a.a.a.a.d.h request, com.a.a.a.a.d.i result, String str, String str2) {
        // The fourth argument of onSuccess is used as the avatar URL.
        activity.avatarUrl = str2;
        activity.saveRole(key, position, activity.avatarUrl);
    }

    @Override
    public void onFailure(com.a.a.a.a.d.h request, com.a.a.a.a.b_2 clientError, com.a.a.a.a.d_2 serviceError) {
        // When the upload fails the role is still saved, with a generic default head image.
        activity.saveRole(key, position, "http://images.example/default/default_user_head.png");
    }
}
