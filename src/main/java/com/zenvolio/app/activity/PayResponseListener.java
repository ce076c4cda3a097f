/*
 * Handles the reply to the post-payment join request on OrderInfoActivity. A failed reply is
 * retried through requestJoin while requestCount is below 3. A success, or a failure once that
 * limit is reached, opens the activity detail, returns RESULT_OK with paySuccess true and
 * finishes.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.ActivityPaySuccessResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import org.json.JSONException;

class PayResponseListener extends MyResponseListener {

	final OrderInfoActivity activity;
	
    PayResponseListener(OrderInfoActivity activity, Context c) {
        super(c);
        this.activity=activity;
    }

    public void handlePaySuccess(
            ActivityPaySuccessResponse response) {
        super.onResponse(response);
        // Example: a failed reply with requestCount 2 retries, while a failed reply with
        // requestCount 3 takes the success path.
        if (!response.isSuccess()&&activity.requestCount<3){
            activity.requestJoin();
        }else {
            CommonUtils.showToast(activity, "报名活动成功!");

            try {
                activity.openActivityDetail(activity.channelId, activity.sayHi);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra("paySuccess", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }


    }

	@Override
	public void onResponse(Object response) {
		handlePaySuccess((ActivityPaySuccessResponse)response);
	}
}
