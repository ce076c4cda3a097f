/*
 * Handles a failed request to update the location: after the shared error handling it logs the
 * Volley error message and shows a toast saying the address change failed.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class LocationUpdateErrorListener extends MyResponseErrorListener {

    final LocationSendActivity activity;

    LocationUpdateErrorListener(LocationSendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The message may be null, which string concatenation simply prints as "null".
        LogHelper.log("mm", "error = " + error.getMessage());
        CommonUtils.showToast(activity.getApplicationContext(), "修改地址失败");
    }
}
