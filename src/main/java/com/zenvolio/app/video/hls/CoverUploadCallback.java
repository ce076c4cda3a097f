package com.zenvolio.app.video.hls;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.upload.UploadCallback;
import com.zenvolio.app.video.hls.upload.UploadQueuedThread;

/**
 * Upload events of the live room's cover, the first file uploaded; once it is up the recorder
 * starts showing the upload speed.
 */
class CoverUploadCallback extends UploadCallback {
    final HLSRecorderActivity activity;
    final long startMillis;

    CoverUploadCallback(HLSRecorderActivity activity, UploadQueuedThread thread, long startMillis) {
        super(thread);
        this.activity = activity;
        this.startMillis = startMillis;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        LogHelper.log("HLSRecorderActivity", "upload cover failed");
    }

    @Override
    public void onRoomUploaded(String path, String url, String roomNo, int index) {
        LogHelper.log("HLSRecorderActivity", "upload cover success, time " + (System.currentTimeMillis() - startMillis) + " url " + url);
        activity.handler.removeMessages(2);
        activity.handler.sendEmptyMessageDelayed(2, 3000);
    }
}
