package com.zenvolio.app.video.hls.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadCallback;

import java.util.concurrent.CountDownLatch;

/**
 * Object-storage callback of one upload try of {@link UploadQueuedThread}: it passes progress and
 * failure on to the task's screen callback and lets the thread wait for the outcome.
 */
class UploadResultWaiter extends UploadCallback<PutObjectRequest, PutObjectResult> {
    private final UploadQueuedThread thread;
    private final UploadItem item;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean success;
    volatile String url;

    UploadResultWaiter(UploadQueuedThread thread, UploadItem item) {
        this.thread = thread;
        this.item = item;
    }

    private com.zenvolio.app.video.hls.upload.UploadCallback target() {
        return item.getCallback();
    }

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        com.zenvolio.app.video.hls.upload.UploadCallback cb = target();
        if (cb != null) {
            cb.reportProgress(current, total, item.getIndex());
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String url) {
        this.url = url;
        success = true;
        done.countDown();
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        com.zenvolio.app.video.hls.upload.UploadCallback cb = target();
        if (cb != null) {
            cb.onFailure(request, clientException, serviceException);
        }
        success = false;
        done.countDown();
    }

    /**
     * Blocks until the try has ended; false when it failed or the wait was interrupted.
     */
    boolean await() {
        try {
            done.await();
        } catch (InterruptedException e) {
            return false;
        }
        return success;
    }
}
