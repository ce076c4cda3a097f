/*
 * Runs on pull-to-refresh: resetting the page to 1 makes the response listener clear the current
 * mates and banners before applying the new first page.
 */
package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MateListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MateListFragment fragment;

    MateListRefreshListener(MateListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.loadMates();
    }
}
