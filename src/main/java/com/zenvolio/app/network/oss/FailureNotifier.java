/*
 * Carries a failed upload's request and exceptions to the main thread, where run hands them to the
 * caller's UploadCallback. The result listener builds it after taking that callback out of
 * OSSManager.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class FailureNotifier implements Runnable {

    /**
     * owner is only stored; run never reads it.
     */
    final UploadResultListener owner;
    final UploadCallback callback;
    final PutObjectRequest request;
    final ClientException clientException;
    final ServiceException serviceException;

    FailureNotifier(UploadResultListener owner, UploadCallback callback, PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
        this.clientException = clientException;
        this.serviceException = serviceException;
    }

    @Override
    public void run() {
        callback.onFailure(request, clientException, serviceException);
    }

}
