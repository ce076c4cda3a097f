/*
 * Runs the Alipay SDK PayTask off the main thread with the order info string, then acts on the
 * result status in onPostExecute. Status 9000 marks the order paid. Status 8000 only shows a
 * toast, leaving progress and the screen as they are. Any other status shows a toast, dismisses
 * progress and calls openDetailAndFinish.
 */
package com.zenvolio.app.activity.shopping;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.PayResult;

class PaymentTask extends AsyncTask {
    final ConfirmOrderActivity activity;
    final String payInfo;

    PaymentTask(ConfirmOrderActivity activity, String orderInfo) {
        super();
        this.activity = activity;
        payInfo = orderInfo;
    }

    protected String pay(Object params[]) {
        // PayTask.pay is called from doInBackground, so the SDK call stays off the main thread.
        return (new PayTask(activity)).pay(payInfo);
    }

    protected void handlePayResult(String resultInfo) {
        // PayResult parses the raw result string; TextUtils.equals also treats a null status as
        // not matching.
        String resultStatus = (new PayResult(resultInfo)).getResultStatus();
        if(TextUtils.equals(resultStatus, "9000")) {
            activity.markOrderPaid();
        } else
        if(TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(activity, "\u652F\u4ED8\u7ED3\u679C\u786E\u8BA4\u4E2D", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "\u652F\u4ED8\u5931\u8D25", Toast.LENGTH_SHORT).show();
            activity.dismissProgress();
            activity.openDetailAndFinish();
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return pay(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handlePayResult((String)result);
    }
}
