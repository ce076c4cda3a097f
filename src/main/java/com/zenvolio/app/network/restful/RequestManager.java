package com.zenvolio.app.network.restful;

import android.content.Context;

import com.b.a.a.p;
import com.b.a.a_2;
import com.b.a.f;
import com.b.a.u;
import com.f.b.ai;
import com.f.b.al;
import com.garvarel.api.base.BaseRequest;
import com.zenvolio.app.util.CommonUtils;

/**
 * Holds the single request queue; init must run before any request is added.
 */
public class RequestManager {

    private static u mRequestQueue;

    private RequestManager() {
    }

    public static <T> void addToRequestQueue(BaseRequest<T> request, long baseRoleId) {
        addToRequestQueue(request, null, baseRoleId);
    }

    public static <T> void addToRequestQueue(BaseRequest<T> request, Object tag, long baseRoleId) {
        request.setBaseRoleId(baseRoleId);
        request.setHeader("Device-Info", CommonUtils.buildRegisterParams());
        request.setHeader("User-Agent", CommonUtils.getUserAgent());
        // Each request gets a 16000 ms timeout with 0 retries and a backoff multiplier of 1.0.
        request.setRetryPolicy(new f(16000, 0, 1.0f));

        if (tag != null) {
            request.setTag(tag);
        }
        try {
            // Reads the body to catch a failing getBody early; the decoded string is not used
            // afterwards.
            if (request.getBody() != null) {
                String body = new String(request.getBody());
            }
        } catch (a_2 e) {
            e.printStackTrace();
        }
        getRequestQueue().a(request);
    }

    public static void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.a(tag);
        }
    }

    /**
     * Throws IllegalStateException until init has set up the queue.
     */
    public static u getRequestQueue() {
        if (mRequestQueue == null) {
            throw new IllegalStateException("Not initialized");
        }
        return mRequestQueue;
    }

    public static void init(Context context) {
        al okHttpClientBuilder = new al();
        //使用stetho查看请求日志
        try {
            // Stetho is loaded by reflection so the app still runs without it; any failure only
            // skips request logging.
            Class<?> stethoClass = Class.forName("com.facebook.stetho.okhttp.StethoInterceptor");
            okHttpClientBuilder.v().add((ai) stethoClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the application context so the queue does not hold on to an Activity.
        mRequestQueue = p.a(context.getApplicationContext(),
                new OkHttpStack(okHttpClientBuilder));
    }
}
