/*
 * Receives the result of uploading a chosen avatar for a new role, and in both outcomes continues
 * role saving on CreateRoleActivity with the key and position captured at construction. Success
 * first stores the returned URL on the activity, and failure saves with a fixed default head image
 * instead, so a failed upload still leads to a save.
 */
package com.zenvolio.app.activity.account;

import com.zenvolio.app.network.oss.UploadCallback;

class AvatarUploadCallback extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {
    final CreateRoleActivity activity;
    final String key;
    final int position;

    AvatarUploadCallback(CreateRoleActivity createRoleActivity, String key, int position) {
        this.activity = createRoleActivity;
        this.key = key;
        this.position = position;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result, String path, String url) {
        // Stored on the activity before saving because later steps, such as RolesSaveTask updating
        // the history image, read activity.avatarUrl rather than this parameter.
        activity.avatarUrl = url;
        activity.saveRole(key, position, activity.avatarUrl);
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientError, com.alibaba.sdk.android.oss.ServiceException serviceError) {
        activity.saveRole(key, position, "http://images.example/default/default_user_head.png");
    }
}
