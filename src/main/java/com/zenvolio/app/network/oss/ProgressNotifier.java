package com.zenvolio.app.network.oss;

import com.a.a.a.a.d.h;

class ProgressNotifier implements Runnable {

    final UploadProgressListener owner;
    final UploadCallback callback;
    final h request;
    final long currentBytes;
    final long totalBytes;

    ProgressNotifier(UploadProgressListener owner, UploadCallback callback, h request, long currentBytes, long totalBytes) {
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
