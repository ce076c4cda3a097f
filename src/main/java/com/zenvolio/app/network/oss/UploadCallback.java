/*
 * Receives the outcome of one upload: optional progress steps, then onSuccess or onFailure. The
 * notifier runnables deliver all of these on the main thread.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

public abstract class UploadCallback<T1 extends OSSRequest, T2 extends OSSResult> {

    public void onProgress(T1 request, long current, long total) {
    }

    public abstract void onSuccess(T1 request, T2 result, String path, String url);

    public abstract void onFailure(T1 request, ClientException clientException, ServiceException serviceException);

}
