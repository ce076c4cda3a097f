package com.zenvolio.app.activity;

import android.widget.Toast;

import com.a.a.a.a.b_2;
import com.a.a.a.a.d_2;
import com.a.a.a.a.d.h;
import com.a.a.a.a.d.i;
import com.zenvolio.app.network.oss.UploadCallback;

/**
 * Avatar upload for a new circle; the circle itself is only created once the image URL comes back.
 */
class CreateCircleUploadCallback extends UploadCallback<h, i> {
    final CreateCircleActivity activity;

    CreateCircleUploadCallback(CreateCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailure(h ossUploadRequest,
                                b_2 e, d_2 e1) {
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
        // Failure ends the flow here, so the progress shown for the upload has to close.
        activity.dismissProgress();
    }

    @Override
    public void onUploadSuccess(h ossUploadRequest,
                                i result,
                                String uploadKey,
                                String imageUrl) {
        // The progress dialog stays open, because the create request that follows closes it.
        activity.createClub(imageUrl);
    }
}
