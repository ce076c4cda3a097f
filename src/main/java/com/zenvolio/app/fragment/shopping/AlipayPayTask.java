/*
 * Runs an Alipay payment off the main thread and reports the outcome on the order list.
 * doInBackground builds an SDK PayTask on the fragment's activity and blocks in pay with the
 * stored order string. onPostExecute then parses the returned text with PayResult to pick a
 * reaction.
 */
package com.zenvolio.app.fragment.shopping;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PayResult;

class AlipayPayTask extends AsyncTask {

    final OrderListFragment fragment;

    final String payInfo;

    AlipayPayTask(OrderListFragment orderListFragment, String orderInfo) {
        super();
        fragment = orderListFragment;
        payInfo = orderInfo;
    }

    protected String pay(Object[] params) {
        com.alipay.sdk.app.PayTask payTask = new com.alipay.sdk.app.PayTask(fragment.getActivity());
        return payTask.pay(payInfo);
    }

    protected void showPayResult(String resultInfo) {
        PayResult payResult = new PayResult(resultInfo);
        String resultStatus = payResult.getResultStatus();
        // The progress indicator is hidden before branching, so it clears on every outcome.
        fragment.hideProgress();
        // Status "9000" marks the order done and shows a success toast. "8000" shows a
        // still-confirming toast. Any other status, including null, shows a failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            fragment.markOrderDone();
            CommonUtils.showToast(fragment.getActivity(), "支付成功");
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected Object doInBackground(Object[] params) {
        return pay(params);
    }

    protected void onPostExecute(Object result) {
        showPayResult((String) result);
    }
}
