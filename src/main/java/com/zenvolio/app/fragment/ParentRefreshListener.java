/*
 * Pull-to-refresh callback for a BaseFeedListFragment. It calls that fragment's loadData with
 * false and true on every pull.
 */
package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ParentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BaseFeedListFragment fragment;

    ParentRefreshListener(BaseFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadData(false, true);
    }
}
