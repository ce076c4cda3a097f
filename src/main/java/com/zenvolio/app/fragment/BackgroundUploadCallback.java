/*
 * Receives the outcome of the background image upload for a ProfileFragment. Failure shows a toast
 * and closes the activity's progress dialog. Success passes the local path and the uploaded URL to
 * updateRoleInfo and does not close the progress dialog here.
 */
package com.zenvolio.app.fragment;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadCallback;

class BackgroundUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final ProfileFragment owner;

    BackgroundUploadCallback(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException,
                          ServiceException serviceException) {
        // Neither exception is inspected; a client error and a server error give the same message.
        Toast.makeText(owner.activity, "背景图片上传失败", Toast.LENGTH_SHORT).show();
        owner.activity.dismissProgress();
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String localPath, String url) {
        // On success the role is updated with the uploaded URL, which is kept against the local path.
        owner.updateRoleInfo(localPath, url);
    }
}
