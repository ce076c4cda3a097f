/*
 * Pull-to-refresh listener for the footprint list; each pull calls the activity's loadFootprints
 * with false.
 */
package com.zenvolio.app.activity.shopping;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FootprintsLoadMoreListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final GoodsFootprintsActivity activity;

    FootprintsLoadMoreListener(GoodsFootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadFootprints(false);
    }
}
