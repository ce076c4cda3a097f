/*
 * Response listener for one page of goods likers: the refresh flag decides whether the list is
 * replaced or appended to, the page size decides the footer state, and the refresh indicator ends
 * whatever the outcome.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.GoodsLikerResponse;
import com.zenvolio.app.view.ViewState;

class GoodsLikerResponseListener extends MyResponseListener {

    final GoodsLikerActivity activity;
    final boolean refresh;

    GoodsLikerResponseListener(GoodsLikerActivity activity, Context context, boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleResponse(GoodsLikerResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // pageNum holds the next page to request: a refresh has loaded page 1, so it becomes
            // 2, and each appended page raises it by one.
            if (!refresh) {
                activity.pageNum++;
            } else {
                activity.pageNum = 2;
            }
            if (refresh) {
                activity.likers.clear();
            }
            if (response.getPraiseInfos() != null) {
                activity.likers.addAll(response.getPraiseInfos());
                // A page of 10 or more items may have more after it, so the footer stays Idle; a
                // shorter or null page marks TheEnd after 500 ms, so a page of 4 items ends
                // paging.
                if (response.getPraiseInfos().size() >= 10) {
                    activity.loadMoreFooter.setState(ViewState.Idle);
                } else {
                    activity.loadMoreFooter.setStateDelayed(ViewState.TheEnd, 500);
                }
                // Only an empty first page shows the empty view; an empty later page just ends
                // paging.
                if (refresh && response.getPraiseInfos().size() == 0) {
                    activity.showEmptyView();
                }
            } else {
                activity.loadMoreFooter.setStateDelayed(ViewState.TheEnd, 500);
            }

            activity.likerAdapter.notifyDataSetChanged();
        } else {
            // A failed reply leaves pageNum and the list unchanged and allows loading again.
            activity.loadMoreFooter.setState(ViewState.Idle);
        }
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((GoodsLikerResponse) response);
    }
}
