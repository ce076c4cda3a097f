/*
 * Holds one process-wide Volley queue, built over an OkHttpClient through OkHttpStack, and
 * enqueues requests after stamping them with a role id, device and user-agent headers, and a fixed
 * retry policy. init must run before any request is added, because getRequestQueue throws
 * IllegalStateException until then; cancelPendingRequests instead does nothing in that state.
 */
package com.zenvolio.app.network.restful;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.garvarel.api.base.BaseRequest;
import com.zenvolio.app.util.CommonUtils;

public class RequestManager {

    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static <T> void addToRequestQueue(BaseRequest<T> request, long baseRoleId) {
        addToRequestQueue(request, null, baseRoleId);
    }

    public static <T> void addToRequestQueue(BaseRequest<T> request, Object tag, long baseRoleId) {
        request.setBaseRoleId(baseRoleId);
        request.setHeader("Device-Info", CommonUtils.buildRegisterParams());
        request.setHeader("User-Agent", CommonUtils.getUserAgent());
        // A 16000 ms timeout with zero retries means a request fails after one attempt, so the 1.0
        // backoff multiplier never applies.
        request.setRetryPolicy(new DefaultRetryPolicy(16000, 0, 1.0f));

        if (tag != null) {
            request.setTag(tag);
        }
        try {
            if (request.getBody() != null) {
                String body = new String(request.getBody());
            }
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        getRequestQueue().add(request);
    }

    public static void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            throw new IllegalStateException("Not initialized");
        }
        return mRequestQueue;
    }

    public static void init(Context context) {
        OkHttpClient okHttpClientBuilder = new OkHttpClient();
        //使用stetho查看请求日志
        try {
            // The interceptor is loaded by reflection so it is attached only when the Stetho
            // library is on the classpath; if it is absent or fails, the exception is printed and
            // the queue is still built without it.
            Class<?> stethoClass = Class.forName("com.facebook.stetho.okhttp.StethoInterceptor");
            okHttpClientBuilder.networkInterceptors().add((Interceptor) stethoClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                new OkHttpStack(okHttpClientBuilder));
    }
}
