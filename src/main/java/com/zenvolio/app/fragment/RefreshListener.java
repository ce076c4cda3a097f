/*
 * On pull-to-refresh it resets lastId to the fragment's start id and requests a page with loadMore
 * false, which the response listeners treat as a refresh rather than an append.
 */
package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

  final InterestingFeedFragment fragment;

  RefreshListener(InterestingFeedFragment interestingFeedFragment) {
    super();
    fragment = interestingFeedFragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
    fragment.lastId = fragment.getStartId();
    fragment.loadFeedPage(false);
  }
}
