package com.zenvolio.app.fragment;

/**
 * Starts a refresh of the list, scrolling to show it exactly when feeds is empty.
 */
class UpdateEmptyStateRunnable2 implements Runnable {

  final InterestingFeedFragment fragment;

  UpdateEmptyStateRunnable2(InterestingFeedFragment interestingFeedFragment) {
    super();
    fragment = interestingFeedFragment;
  }

  @Override
  public void run() {
    fragment.pullRefreshList.setRefreshing(fragment.feeds.size() == 0);
  }
}
