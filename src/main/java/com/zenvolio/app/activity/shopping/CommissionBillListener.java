/*
 * Handles the first-page reply for commission bills. A successful reply with a non-null bill list
 * is handed to the activity's setBills; any other reply shows the server-error toast.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.CommissionBillGetResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class CommissionBillListener extends MyResponseListener {
    final CommissionDetailActivity activity;

    CommissionBillListener(CommissionDetailActivity activity,
                           Context context) {
        super(context);
        this.activity = activity;
    }

    public void onBillsLoaded(CommissionBillGetResponse response) {
        // The base response handling runs before the check, so it applies to both success and
        // failure replies.
        super.onResponse(response);
        if (response.isSuccess() && response.getCBills() != null) {
            activity.setBills(response.getCBills());
        } else {
            CommonUtils.showToast(activity, activity.getString(R.string.server_error));
        }
    }

    @Override
    public void onResponse(Object response) {
        onBillsLoaded((CommissionBillGetResponse) response);
    }
}
