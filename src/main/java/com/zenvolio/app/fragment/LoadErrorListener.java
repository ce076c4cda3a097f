/*
 * Error handler for the activity list fragment's loads: after the base handling it returns the
 * footer to Idle after 500 ms and calls onRefreshComplete on the list.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;
import com.zenvolio.app.view.ViewState;

class LoadErrorListener extends MyResponseErrorListener {
    final ActivityListFragment loader;

    LoadErrorListener(ActivityListFragment loader,Context context){
        super(context);
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
        loader.footerView.setStateDelayed(ViewState.Idle, 500);
        loader.listView.onRefreshComplete();
    }
}
