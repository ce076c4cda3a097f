package com.zenvolio.app.network.oss;

import com.a.a.a.a.d.h;
import com.zenvolio.app.util.LogHelper;

final class UploadProgressListener implements com.a.a.a.a.a.b_2<h> {

    final com.a.a.a.a.c.c_2[] requestHolder;

    UploadProgressListener(com.a.a.a.a.c.c_2[] requestHolder) {
        this.requestHolder = requestHolder;
    }

    @Override
    public void a(h request, long current, long total) {
        LogHelper.log("OSSManager", "uploadFile onProgress, current=" + current + " total=" + total + " path=" + request.d());
        UploadCallback callback = OSSManager.getCallback(requestHolder[0]);
        if (callback != null) {
            OSSManager.mainHandler.post(new ProgressNotifier(this, callback, request, current, total));
        }
    }

}
