/*
 * Error listener for the friend application request: the base listener handles the Volley error
 * first, then a fixed failure toast is shown through the activity's application context.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;

class FriendApplyErrorListener extends MyResponseErrorListener {

    final VerifyActivity activity;

    FriendApplyErrorListener(VerifyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        CommonUtils.showToast(activity.getApplicationContext(), "好友申请发送失败");
    }
}
