/*
 * Receives the result of uploading a new circle's avatar to Alibaba OSS. On failure it shows an
 * upload-failed toast and hides the progress indicator. On success it passes the uploaded image
 * URL to createClub, which goes on to create the circle.
 */
package com.zenvolio.app.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadCallback;

class CreateCircleUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final CreateCircleActivity activity;

    CreateCircleUploadCallback(CreateCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(PutObjectRequest ossUploadRequest,
                                ClientException e, ServiceException e1) {
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(PutObjectRequest ossUploadRequest,
                                PutObjectResult result,
                                String uploadKey,
                                String imageUrl) {
        // The progress indicator stays up here on success; only the failure path dismisses it.
        activity.createClub(imageUrl);
    }
}
