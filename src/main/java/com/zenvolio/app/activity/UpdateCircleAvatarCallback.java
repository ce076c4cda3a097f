package com.zenvolio.app.activity;

import android.widget.Toast;

import com.a.a.a.a.b_2;
import com.a.a.a.a.d_2;
import com.a.a.a.a.d.h;
import com.a.a.a.a.d.i;
import com.zenvolio.app.network.oss.UploadCallback;

/**
 * Uploads a new circle avatar, keeping the local path so the image can be shown right away.
 */
class UpdateCircleAvatarCallback extends UploadCallback<h, i> {
    final EditCircleInfoActivity activity;
    final String imagePath;

    UpdateCircleAvatarCallback(EditCircleInfoActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onUploadFailure(h request,
                                b_2 o, d_2 e) {
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();

        // The progress closes only on failure; on success the follow-up request runs next.
        activity.dismissProgress();
    }

    @Override
    public void onUploadSuccess(h request,
                                i result,
                                String uploadKey,
                                String imageUrl) {
        // Both the local path and the uploaded URL are needed by the next step.
        activity.updateAnnouncement(imagePath, imageUrl);
    }
}
