/*
 * Passes upload progress for one task to that task's registered callback on the main thread. It
 * locks the shared holder array while reading, so an event waits until uploadFile has stored the
 * task.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenvolio.app.util.LogHelper;

final class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

    final OSSAsyncTask[] requestHolder;

    UploadProgressListener(OSSAsyncTask[] requestHolder) {
        this.requestHolder = requestHolder;
    }

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        LogHelper.log("OSSManager", "uploadFile onProgress, current=" + current + " total=" + total + " path=" + request.getUploadFilePath());
        UploadCallback callback;
        synchronized (requestHolder) {
            callback = OSSManager.getCallback(requestHolder[0]);
        }
        // Progress is dropped once the callback has been removed or if none was ever set.
        if (callback != null) {
            OSSManager.mainHandler.post(new ProgressNotifier(this, callback, request, current, total));
        }
    }

}
