/*
 * Handles a failed post-payment join request on OrderInfoActivity. While requestCount is below 3,
 * it calls requestJoin again. After that it treats the signup as done: it shows the success toast,
 * opens the activity detail, returns RESULT_OK with paySuccess true and finishes.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;

import org.json.JSONException;

class PayErrorListener extends MyResponseErrorListener {

	final OrderInfoActivity activity;
    PayErrorListener(OrderInfoActivity activity, Context c) {
        super(c);
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        if (activity.requestCount<3){
            activity.requestJoin();
        }else {
            CommonUtils.showToast(activity, "报名活动成功!");
            try {
                activity.openActivityDetail(activity.channelId, activity.sayHi);
            } catch (JSONException e) {
                // A JSONException is only printed, so the result is still set and the activity
                // still finishes.
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra("paySuccess", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }
}
