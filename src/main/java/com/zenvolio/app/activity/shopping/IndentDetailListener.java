/*
 * Handles the reply to an order-detail request. Only a successful reply carrying an indent reveals
 * the content view, stores the indent as the activity's order and binds it. Any other reply leaves
 * the screen as it was.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.IndentDetailResponse;
import com.zenvolio.app880.R;

class IndentDetailListener extends MyResponseListener {

    final OrderDetailActivity activity;
    IndentDetailListener(OrderDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleIndentDetail((IndentDetailResponse) response);
    }

    public void handleIndentDetail(IndentDetailResponse rsp) {
        super.onResponse(rsp);
        if (rsp.isSuccess() && rsp.getIndent() != null) {
            activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
            // The other listeners later read and modify this same activity.order object.
            activity.order = rsp.getIndent();
            activity.bindOrder(activity.order);
        }
    }
}
