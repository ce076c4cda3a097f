package com.zenvolio.app.fragment;

import android.widget.Toast;

import com.zenvolio.app.network.oss.UploadCallback;

/**
 * Callback for the OSS upload of a new profile background.
 */
class BackgroundUploadCallback extends UploadCallback<com.a.a.a.a.d.h, com.a.a.a.a.d.i> {
    final ProfileFragment owner;

    BackgroundUploadCallback(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(com.a.a.a.a.d.h request, com.a.a.a.a.b_2 clientException,
                          com.a.a.a.a.d_2 serviceException) {
        // A failed upload shows a toast and dismisses the progress dialog started by the caller.
        Toast.makeText(owner.activity, "背景图片上传失败", Toast.LENGTH_SHORT).show();
        owner.activity.dismissProgress();
    }

    @Override
    public void onSuccess(com.a.a.a.a.d.h request, com.a.a.a.a.d.i result, String url, String localPath) {
        // On success the uploaded URL and local path go to sendFriendRequest.
        owner.sendFriendRequest(url, localPath);
    }
}
