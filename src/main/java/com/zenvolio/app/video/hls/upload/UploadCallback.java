package com.zenvolio.app.video.hls.upload;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Screen-side events of the upload of one {@link UploadItem}, all delivered on the main thread:
 * byte progress of the file at playlist index {@code index}, a failed try (the thread tries the
 * file again), and {@link #onRoomUploaded} once the file is stored and the live server has it.
 */
public abstract class UploadCallback extends com.zenvolio.app.network.oss.UploadCallback<PutObjectRequest, PutObjectResult> {

    protected final UploadQueuedThread thread;

    public UploadCallback(UploadQueuedThread thread) {
        this.thread = thread;
    }

    public void reportProgress(long uploaded, long total, int index) {
    }

    /**
     * The stored file is reported through {@link #onRoomUploaded}, after the live server has been
     * told about it.
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String url) {
    }

    public void onRoomUploaded(String path, String url, String roomNo, int index) {
    }
}
