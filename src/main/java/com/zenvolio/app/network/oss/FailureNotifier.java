package com.zenvolio.app.network.oss;

import com.a.a.a.a.b_2;
import com.a.a.a.a.d_2;
import com.a.a.a.a.d.h;

class FailureNotifier implements Runnable {

    final UploadResultListener owner;
    final UploadCallback callback;
    final h request;
    final b_2 clientException;
    final d_2 serviceException;

    FailureNotifier(UploadResultListener owner, UploadCallback callback, h request, b_2 clientException, d_2 serviceException) {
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
