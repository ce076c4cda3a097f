/*
 * Response listener for the business account summary: a successful reply that carries distributor
 * data shows the content view, writes the deadline caption and fills in the account figures
 * through fillViews.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.MyAccountResponse;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

class MyAccountResponseListener extends MyResponseListener {

    final MyBusinessAccountActivity activity;

    MyAccountResponseListener(MyBusinessAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(MyAccountResponse response) {
        super.onResponse(response);
        // A null reply, a failed one, or one without distributor data leaves the content view as
        // it was.
        if (response != null && response.isSuccess()) {
            if (response.getDistributor() != null) {
                activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
                // The caption is built with append, so each successful reply adds to any text
                // already there; it reads 截止至, then the fully formatted reply time, then 累计销售额.
                activity.deadlineTime.append("截止至");
                activity.deadlineTime.append(TimeFormat.formatFullDate(response.getTime()));
                activity.deadlineTime.append("累计销售额");
                activity.fillViews(response.getDistributor());
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((MyAccountResponse) response);
    }
}
