package com.zenvolio.app.network.oss;

import com.a.a.a.a.b_2;
import com.a.a.a.a.d_2;
import com.a.a.a.a.a.a_2;
import com.a.a.a.a.d.h;
import com.a.a.a.a.d.i;
import com.zenvolio.app.util.LogHelper;

final class UploadResultListener implements a_2<h, i> {

    final int uploadType;
    final com.a.a.a.a.c.c_2[] clientHolder;

    UploadResultListener(int uploadType, com.a.a.a.a.c.c_2[] clientHolder) {
        this.uploadType = uploadType;
        this.clientHolder = clientHolder;
    }

    @Override
    public void a(h request, b_2 clientException, d_2 serviceException) {
        if (clientException != null) {
            LogHelper.log("OSSManager", "uploadFile onFailure, clientException=" + clientException.getMessage());
        }
        if (serviceException != null) {
            LogHelper.log("OSSManager", "uploadFile onFailure, serviceException, ErrorCode=" + serviceException.b() + " RequestId=" + serviceException.c() + " HostId=" + serviceException.d() + " RawMessage=" + serviceException.e());
        }
        UploadCallback callback = OSSManager.getCallback(clientHolder[0]);
        OSSManager.removeCallback(clientHolder[0]);
        if (callback != null) {
            OSSManager.mainHandler.post(new FailureNotifier(this, callback, request, clientException, serviceException));
        }
    }

    @Override
    public void a(h request, i result) {
        String url = OSSManager.buildObjectUrl(request.b(), request.c());
        //图片使用图片服务域名
        if (uploadType == 2) {
            url = url.replaceFirst("\\.oss-cn", ".img-cn");
        }
        LogHelper.log("OSSManager", "uploadFile onSuccess, path=" + request.d() + " url=" + url);
        UploadCallback callback = OSSManager.getCallback(clientHolder[0]);
        OSSManager.removeCallback(clientHolder[0]);
        if (callback != null) {
            OSSManager.mainHandler.post(new SuccessNotifier(this, callback, request, result, url));
        }
    }

}
