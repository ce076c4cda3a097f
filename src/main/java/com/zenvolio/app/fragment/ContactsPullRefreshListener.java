/*
 * Restarts an ActivityListFragment's list on pull-to-refresh. It sets page back to 1 before
 * calling loadActivities(false, true), so that call sees the first page.
 */
package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ContactsPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityListFragment listFragment;
    ContactsPullRefreshListener(ActivityListFragment listFragment){
        this.listFragment =listFragment;
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        listFragment.page = 1;
        listFragment.loadActivities(false, true);
    }
}
