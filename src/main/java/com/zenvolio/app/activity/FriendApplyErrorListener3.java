/*
 * Error callback for a friend request sent from ScanRoleInfoActivity. After the shared
 * MyResponseErrorListener handling, it shows a fixed toast saying the request failed to send,
 * using the application context.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;

class FriendApplyErrorListener3 extends MyResponseErrorListener {
    final ScanRoleInfoActivity activity;

    FriendApplyErrorListener3(ScanRoleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        CommonUtils.showToast(activity.getApplicationContext(), "好友申请发送失败");
    }
}
