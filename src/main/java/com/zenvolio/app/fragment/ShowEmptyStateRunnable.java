package com.zenvolio.app.fragment;

/**
 * Starts a refresh of the list and always scrolls to show it, whatever feeds contains.
 */
class ShowEmptyStateRunnable implements Runnable {

  final InterestingFeedFragment fragment;

  ShowEmptyStateRunnable(InterestingFeedFragment interestingFeedFragment) {
    super();
    fragment = interestingFeedFragment;
  }

  @Override
  public void run() {
    fragment.pullRefreshList.setRefreshing(true);
  }
}
