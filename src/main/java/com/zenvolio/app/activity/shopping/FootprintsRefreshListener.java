/*
 * Last-item-visible listener that pages the footprint list: it starts loading the next page only
 * when the load-more footer is Idle.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FootprintsRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final GoodsFootprintsActivity activity;

    FootprintsRefreshListener(GoodsFootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // The footer is switched to Loading before the request, which blocks repeat triggers until
        // a response or an error listener sets it back.
        if (activity.loadMoreFooter.getState() == ViewState.Idle) {
            activity.loadMoreFooter.setState(ViewState.Loading);
            activity.loadNextPage();
        }
    }
}
