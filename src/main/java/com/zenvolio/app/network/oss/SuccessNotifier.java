package com.zenvolio.app.network.oss;

import com.a.a.a.a.d.h;
import com.a.a.a.a.d.i;

class SuccessNotifier implements Runnable {

    final UploadResultListener owner;
    final UploadCallback callback;
    final h request;
    final i result;
    final String url;

    SuccessNotifier(UploadResultListener owner, UploadCallback callback, h request, i result, String url) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
        this.result = result;
        this.url = url;
    }

    @Override
    public void run() {
        callback.onSuccess(request, result, request.d(), url);
    }

}
