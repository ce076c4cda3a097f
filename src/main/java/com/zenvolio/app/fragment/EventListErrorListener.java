/*
 * On a failed list request, stops the refresh spinner and sets the footer back to idle after 500
 * ms. The empty view appears only when there are no activities, no banners and the comment notice
 * is hidden; any data already shown stays on screen.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class EventListErrorListener extends MyResponseErrorListener {
    final EventFragment fragment;

    EventListErrorListener(EventFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        this.fragment.listView.onRefreshComplete();
        this.fragment.loadingView.setStateDelayed(ViewState.Idle, 500L);
        if(this.fragment.activities.size() == 0 && (this.fragment.banners.size() == 0 && this.fragment.headerView.getllCommentNofityVisible() == View.GONE)) {
            this.fragment.showEmptyView("\u6682\u65f6\u6ca1\u6709\u6d3b\u52a8");
            this.fragment.emptyView2.setVisibility(View.VISIBLE);
        }

    }
}
