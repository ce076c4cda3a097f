package com.zenvolio.app.network.oss;

import com.a.a.a.a.b_2;
import com.a.a.a.a.d_2;

public abstract class UploadCallback<T1 extends com.a.a.a.a.d.e_2, T2 extends com.a.a.a.a.d.f> {

    public void onProgress(T1 request, long current, long total) {
    }

    public abstract void onSuccess(T1 request, T2 result, String path, String url);

    public abstract void onFailure(T1 request, b_2 clientException, d_2 serviceException);

}
