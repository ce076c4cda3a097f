/*
 * Delivers one progress step, the bytes sent so far and the total, to an UploadCallback's
 * onProgress on the main thread. UploadProgressListener creates one of these for each progress
 * event.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class ProgressNotifier implements Runnable {

    final UploadProgressListener owner;
    final UploadCallback callback;
    final PutObjectRequest request;
    final long currentBytes;
    final long totalBytes;

    ProgressNotifier(UploadProgressListener owner, UploadCallback callback, PutObjectRequest request, long currentBytes, long totalBytes) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        callback.onProgress(request, currentBytes, totalBytes);
    }

}
