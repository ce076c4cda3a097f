package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

/**
 * Resets the footer after a network error so loading can be retried.
 */
class MembersLoadMoreErrorListener extends MyResponseErrorListener {

    final CircleMemberActivity activity;

    MembersLoadMoreErrorListener(CircleMemberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.footerView.setState(ViewState.Idle);
    }

}
