/*
 * When the last list row becomes visible, it records the last feed's time as lastId. It then
 * starts a load-more page unless one is already loading or the end was reached.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener2 implements PullToRefreshBase.OnLastItemVisibleListener {

  final InterestingFeedFragment fragment;

  LoadMoreListener2(InterestingFeedFragment interestingFeedFragment) {
    super();
    fragment = interestingFeedFragment;
  }

  @Override
  public void onLastItemVisible() {
    if (fragment.feeds.size() > 0)
      fragment.lastId = fragment.feeds.get(-1 + fragment.feeds.size()).getFeedTime();
    // Setting Loading before the request keeps repeated triggers from starting a second load.
    if (fragment.footerView.getState() != ViewState.Loading && fragment.footerView.getState() != ViewState.TheEnd) {
      fragment.footerView.setState(ViewState.Loading);
      fragment.loadFeedPage(true);
    }
  }
}
