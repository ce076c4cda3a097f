/*
 * Handles the reply for a further page of commission bills. A successful reply with a non-null
 * list is added through appendBills; otherwise a server-error toast is shown and the load-more
 * footer is set back to Idle.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.CommissionBillGetResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

class CommissionBillLoadListener extends MyResponseListener {
    final CommissionDetailActivity activity;

    CommissionBillLoadListener(CommissionDetailActivity activity,
                               Context context) {
        super(context);
        this.activity = activity;
    }

    public void onBillsPageLoaded(CommissionBillGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.getCBills() != null) {
            activity.appendBills(response.getCBills());
        } else {
            CommonUtils.showToast(activity, activity.getString(R.string.server_error));
            // Resetting the footer to Idle after a failed page moves it out of whatever state was
            // set before the request, so a later scroll can request the page again.
            activity.footerView.setState(ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        onBillsPageLoaded((CommissionBillGetResponse) response);
    }
}
