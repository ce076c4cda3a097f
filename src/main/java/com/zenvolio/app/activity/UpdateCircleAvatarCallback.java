/*
 * Upload callback for a new circle avatar. Failure shows a toast and hides progress. Success
 * passes both the local image path and the uploaded URL to updateAnnouncement on the edit screen.
 */
package com.zenvolio.app.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadCallback;

class UpdateCircleAvatarCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final EditCircleInfoActivity activity;
    /**
     * Local path of the picked image. It is forwarded unchanged, together with the URL, when the
     * upload succeeds.
     */
    final String imagePath;

    UpdateCircleAvatarCallback(EditCircleInfoActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onFailure(PutObjectRequest request,
                                ClientException o, ServiceException e) {
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();

        activity.dismissProgress();
    }

    @Override
    public void onSuccess(PutObjectRequest request,
                                PutObjectResult result,
                                String uploadKey,
                                String imageUrl) {
        // Progress is not dismissed on this path; the next step takes over.
        activity.updateAnnouncement(imagePath, imageUrl);
    }
}
