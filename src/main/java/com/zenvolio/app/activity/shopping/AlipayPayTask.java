/*
 * Runs the Alipay SDK payment off the main thread. doInBackground calls pay, which hands payInfo
 * to the SDK's PayTask and returns its result string. onPostExecute then passes that string to
 * showPayResult on the UI thread, where PayResult parses it, the activity's progress indicator is
 * dismissed, and the status chooses between applyRefund and one of two toasts.
 */
package com.zenvolio.app.activity.shopping;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvolio.app.util.PayResult;

class AlipayPayTask extends AsyncTask {

    final String payInfo;
    final OrderDetailActivity activity;

    AlipayPayTask(OrderDetailActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    /**
     * Blocks the background thread until the SDK returns. The args array is not read.
     */
    protected String pay(Object[] args) {
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
        return alipay.pay(payInfo);
    }

    protected void showPayResult(String result) {
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        // Progress is dismissed before the branch, so it closes on every outcome.
        activity.dismissProgress();
        // "9000" 表示支付成功，"8000" 表示支付结果确认中
        if (TextUtils.equals(resultStatus, "9000")) {
            activity.applyRefund();
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

            } else {
                // Any other status, including a null one, falls through to the failure toast.
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return pay(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPayResult((String) result);
    }
}
