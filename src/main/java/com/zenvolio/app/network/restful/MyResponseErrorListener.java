/*
 * Volley error callback that, when built with a BaseActivity, hides that activity's progress
 * indicator unless told not to, and shows a no-network toast when the device is offline. Built
 * with any other context, it does nothing.
 */
package com.zenvolio.app.network.restful;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.CommonUtils;

public class MyResponseErrorListener implements Response.ErrorListener {

    private BaseActivity mActivity;
    private boolean mDismissProgress = true;

    public MyResponseErrorListener(Context context) {
        this(context, true);
    }

    public MyResponseErrorListener(Context context, boolean dismiss) {
        if (context != null && context instanceof BaseActivity) {
            this.mActivity = (BaseActivity) context;
        }
        this.mDismissProgress = dismiss;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (mActivity != null && mDismissProgress) {
            mActivity.dismissProgress();
        }
        if (mActivity != null) {
            // Errors that occur while the network is up are dropped silently; only the offline
            // case gets a message.
            if (!NetworkDetectorReceiver.isNetworkAvailable()) {
                CommonUtils.showToast(mActivity, "无法连接网络，请检查网络设置");
            }
        }
    }
}
