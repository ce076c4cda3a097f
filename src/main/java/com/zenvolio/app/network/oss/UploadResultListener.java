/*
 * Handles the end of one upload. A failure logs whichever exceptions are present, and a success
 * builds the object's public URL. In both cases the task's callback is fetched and removed, then
 * the outcome is posted to the main thread. Locking the holder array makes the listener wait until
 * uploadFile has stored the task and its callback.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.LogHelper;

final class UploadResultListener implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    /**
     * Uses the same type codes as uploadFile; 2 switches the URL to the image host.
     */
    final int uploadType;
    final OSSAsyncTask[] clientHolder;

    UploadResultListener(int uploadType, OSSAsyncTask[] clientHolder) {
        this.uploadType = uploadType;
        this.clientHolder = clientHolder;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Either exception may be null, so each is checked and logged on its own.
        if (clientException != null) {
            LogHelper.log("OSSManager", "uploadFile onFailure, clientException=" + clientException.getMessage());
        }
        if (serviceException != null) {
            LogHelper.log("OSSManager", "uploadFile onFailure, serviceException, ErrorCode=" + serviceException.getErrorCode() + " RequestId=" + serviceException.getRequestId() + " HostId=" + serviceException.getHostId() + " RawMessage=" + serviceException.getRawMessage());
        }
        UploadCallback callback;
        synchronized (clientHolder) {
            callback = OSSManager.getCallback(clientHolder[0]);
            // Removing the entry right after reading it means the completion is delivered once,
            // and any later progress lookup finds nothing.
            OSSManager.removeCallback(clientHolder[0]);
        }
        if (callback != null) {
            OSSManager.mainHandler.post(new FailureNotifier(this, callback, request, clientException, serviceException));
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String url = OSSManager.buildObjectUrl(request.getBucketName(), request.getObjectKey());
        //图片使用图片服务域名
        if (uploadType == 2) {
            url = url.replaceFirst("\\.oss-cn", ".img-cn");
        }
        LogHelper.log("OSSManager", "uploadFile onSuccess, path=" + request.getUploadFilePath() + " url=" + url);
        UploadCallback callback;
        synchronized (clientHolder) {
            callback = OSSManager.getCallback(clientHolder[0]);
            OSSManager.removeCallback(clientHolder[0]);
        }
        if (callback != null) {
            OSSManager.mainHandler.post(new SuccessNotifier(this, callback, request, result, url));
        }
    }

}
