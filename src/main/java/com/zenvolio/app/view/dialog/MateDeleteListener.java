/*
 * Handles a MateDeleteResponse for CardShareDialog. The base listener processes the response
 * first, and a success then shows a fixed toast and closes the dialog's activity with RESULT_OK.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.MateDeleteResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class MateDeleteListener extends MyResponseListener {
    final CardShareDialog dialog;

    MateDeleteListener(CardShareDialog cardShareDialog, Context context)
    {
        super(context);
        dialog = cardShareDialog;
    }

    public void handleDelete(MateDeleteResponse response)
    {
        super.onResponse(response);
        if (response.isSuccess())
        {
            CommonUtils.showToast(dialog.activity, "\u5220\u9664\u6210\u529F");
            // On success the activity returns RESULT_OK and closes; a failure leaves it open
            // without a message.
            dialog.activity.setResult(Activity.RESULT_OK);
            dialog.activity.finish();
        }
    }

    public void onResponse(Object obj)
    {
        // The cast assumes the request was made for a MateDeleteResponse; any other type throws
        // ClassCastException.
        handleDelete((MateDeleteResponse)obj);
    }
}
