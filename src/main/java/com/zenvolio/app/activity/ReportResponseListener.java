/*
 * Handles the reply to a report submission on ReportActivity. The untyped response is cast and
 * checked. A success shows the post-success toast and closes the screen. A failure shows the
 * post-failed toast, the same message ReportErrorListener uses, and keeps the screen open.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.CommonReportResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class ReportResponseListener extends MyResponseListener {

    final ReportActivity activity;

    ReportResponseListener(ReportActivity activity, Context c) {
        super(c);
        this.activity = activity;
    }

    public void handleReportResponse(CommonReportResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.post_success));
            activity.finish();
        } else {
            CommonUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.post_failed));
        }
    }

    @Override
    public void onResponse(Object response) {
        handleReportResponse((CommonReportResponse)response);
    }
}
