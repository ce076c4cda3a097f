/*
 * Handles the reply to the feedback submit request. The base MyResponseListener handling runs
 * first; on success a thank-you toast is shown and SuggestSubmitActivity is closed.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.AppReportResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class SuggestSubmitResponseListener extends MyResponseListener {
    final SuggestSubmitActivity activity;

    SuggestSubmitResponseListener(SuggestSubmitActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onSubmitResponse(AppReportResponse response) {
        super.onResponse(response);

        // When the reply is not successful, the activity stays open so the text can be sent again.
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "感谢您的宝贵意见");
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        // Volley passes an untyped object, and this cast expects an AppReportResponse.
        onSubmitResponse((AppReportResponse) o);
    }
}
