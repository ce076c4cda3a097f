/*
 * Sends an order-list reply back to the fragment according to the LoadMode captured when the
 * request was built. A successful refresh replaces the list and a successful load-more appends to
 * it.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.IndentListResponse;

class IndentListListener extends MyResponseListener {
    final OrderListFragment fragment;
    final LoadMode loadMode;

    IndentListListener(OrderListFragment orderListFragment, Context context, LoadMode loadMode1) {
        super(context);
        fragment = orderListFragment;
        loadMode = loadMode1;
    }

    public void handleResponse(IndentListResponse indentListResponse) {
        super.onResponse(indentListResponse);
        if (indentListResponse.isSuccess()) {
            if (loadMode == LoadMode.Refresh) {
                fragment.onRefreshLoaded(indentListResponse);
            } else if (loadMode == LoadMode.LoadMore) {
                fragment.onLoadMoreLoaded(indentListResponse);
            }
        } else {
            // A reply that is not a success must still clear the indicator. Otherwise the spinner
            // keeps turning, or the footer stays in Loading and LoadMoreListener refuses to
            // request any more pages.
            if (loadMode == LoadMode.Refresh) {
                fragment.stopRefresh();
            } else if (loadMode == LoadMode.LoadMore) {
                fragment.setFooterIdle();
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((IndentListResponse) obj);
    }
}
