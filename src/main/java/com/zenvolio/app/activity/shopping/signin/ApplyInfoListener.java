/*
 * Success callback for ApplyInviteActivity. On a successful ApplyInfoGetResponse it stores the
 * payload in applyInfo, rebuilds parsedData with parseItems and refreshes the adapter if one
 * exists yet.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.shop.ApplyInfoGetResponse;

class ApplyInfoListener extends MyResponseListener {
    final ApplyInviteActivity activity;

    ApplyInfoListener(ApplyInviteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleApplyInfoResponse(ApplyInfoGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.activity.applyInfo = response.getRet();
            this.activity.parsedData = this.activity.parseItems();
            if (this.activity.adapter != null) {
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // Volley delivers a plain Object, and the cast expects an ApplyInfoGetResponse. Any other
        // type throws ClassCastException.
        handleApplyInfoResponse((ApplyInfoGetResponse) o);
    }
}
