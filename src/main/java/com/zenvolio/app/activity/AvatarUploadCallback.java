/*
 * Receives the result of an object-storage avatar upload started from the user-info edit screen.
 * On success it hands the upload's URLs to the screen's updateRoleInfo together with the current
 * role id and role ids. On failure it dismisses the progress indicator and shows a short toast.
 */
package com.zenvolio.app.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadCallback;

class AvatarUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {

    final EditUserInfoActivity activity;

    AvatarUploadCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(PutObjectRequest bucketName, ClientException clientException, ServiceException serviceException) {
        // The progress indicator is dismissed here on failure; on success it is left to the
        // updateRoleInfo path.
        activity.dismissProgress();
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(PutObjectRequest bucketName, PutObjectResult ossUploadResult, String url, String thumbnailUrl) {
        // The thumbnail URL goes in the third argument and the full URL in the fourth, and the
        // other fields stay null or 0.
        activity.updateRoleInfo(activity.roleId, activity.roleIds, thumbnailUrl, url, null, 0, null);
    }
}
