/*
 * Handles a failed need-pay list request: the footer returns to Idle after 500 ms and the refresh
 * spinner stops. The fragment's page stays untouched, so the next load asks for the same page
 * again.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class NeedPayErrorListener extends MyResponseErrorListener {
    final NeedPayListFragment fragment;

    NeedPayErrorListener(NeedPayListFragment needPayListFragment, Context context) {
        super(context);
        fragment = needPayListFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.footerView.setStateDelayed(ViewState.Idle, 500L);
        fragment.listView.onRefreshComplete();
    }
}
