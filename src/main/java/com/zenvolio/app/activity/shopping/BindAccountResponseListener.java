/*
 * Applies the bind-account lookup result to BindThreeMoneyAccountActivity. When the response
 * carries a distributor, it reveals the content view, stores the distributor in accountUser and
 * asks the activity to refresh its bind state from it.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.BindAccountGetResponse;
import com.zenvolio.app880.R;

class BindAccountResponseListener extends MyResponseListener {
    final BindThreeMoneyAccountActivity activity;

    BindAccountResponseListener(BindThreeMoneyAccountActivity bindThreeMoneyAccountActivity, Context context) {
        super(context);
        activity = bindThreeMoneyAccountActivity;
    }

    public void handleAccountResponse(BindAccountGetResponse bindAccountGetResponse) {
        super.onResponse(bindAccountGetResponse);
        // Content is revealed and the bind state refreshed only when the response carries a distributor.
        if (bindAccountGetResponse.getDistributor() == null) {
            return;
        }
        activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
        // The field is set first and the same object is then passed to refreshBindState, so the
        // stored account and the displayed state match.
        activity.accountUser = bindAccountGetResponse.getDistributor();
        activity.refreshBindState(activity.accountUser);
    }

    @Override
    public void onResponse(Object obj) {
        // The cast expects a BindAccountGetResponse; any other type throws ClassCastException.
        handleAccountResponse((BindAccountGetResponse)obj);
    }
}
