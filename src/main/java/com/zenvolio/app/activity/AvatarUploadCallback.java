package com.zenvolio.app.activity;

import android.widget.Toast;

import com.a.a.a.a.b_2;
import com.a.a.a.a.d_2;
import com.a.a.a.a.d.h;
import com.a.a.a.a.d.i;
import com.zenvolio.app.network.oss.UploadCallback;

/**
 * Upload callback for the avatar image; on success it saves both the full and thumbnail URLs on
 * the user.
 */
class AvatarUploadCallback extends UploadCallback<h, i> {

    final EditUserInfoActivity activity;

    AvatarUploadCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(h bucketName, b_2 clientException, d_2 serviceException) {
        // The progress indicator is dismissed here on failure; on success it is left to the
        // configureUser path.
        activity.dismissProgress();
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(h bucketName, i ossUploadResult, String url, String thumbnailUrl) {
        activity.configureUser(activity.roleId, activity.roleIds, thumbnailUrl, url, null, 0, null);
    }
}
