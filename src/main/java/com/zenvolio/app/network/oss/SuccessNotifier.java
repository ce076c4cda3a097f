/*
 * Runs on the main thread to pass a finished upload to its UploadCallback. It adds the request's
 * local file path and the public URL computed by UploadResultListener.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class SuccessNotifier implements Runnable {

    /**
     * owner is stored but run never uses it.
     */
    final UploadResultListener owner;
    final UploadCallback callback;
    final PutObjectRequest request;
    final PutObjectResult result;
    final String url;

    SuccessNotifier(UploadResultListener owner, UploadCallback callback, PutObjectRequest request, PutObjectResult result, String url) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
        this.result = result;
        this.url = url;
    }

    @Override
    public void run() {
        callback.onSuccess(request, result, request.getUploadFilePath(), url);
    }

}
