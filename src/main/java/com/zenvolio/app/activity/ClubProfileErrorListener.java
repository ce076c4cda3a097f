package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;

/**
 * The toast is shown before the base error handling runs.
 */
class ClubProfileErrorListener extends MyResponseErrorListener {

    final CircleInfoActivity activity;

    ClubProfileErrorListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showToast(activity.getApplicationContext(), "数据加载失败");
        super.onErrorResponse(error);
    }
}
