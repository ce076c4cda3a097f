/*
 * Pull-to-refresh resets paging to page 1 and requests it; the response handler then clears the
 * old list instead of merging into it.
 */
package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EventRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final EventFragment fragment;

    EventRefreshListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageNumber = 1;
        fragment.requestActivities();
    }
}
