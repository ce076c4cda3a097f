/*
 * Reports a failed report submission on ReportActivity. After the base error handling it shows the
 * post-failed toast using the application context and leaves the screen open.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class ReportErrorListener extends MyResponseErrorListener {

	final ReportActivity activity;

    ReportErrorListener(ReportActivity activity, Context c) {
        super(c);
    	this.activity = activity;

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        CommonUtils.showToast(activity.getApplicationContext(),
                activity.getString(R.string.post_failed));
    }
}
