package com.zenvolio.app.fragment;

/**
 * Passes true to the list exactly when feeds is empty.
 */
class UpdateEmptyStateRunnable2 implements Runnable {

  final InterestingFeedFragment fragment;

  UpdateEmptyStateRunnable2(InterestingFeedFragment interestingfeedfragment) {
    super();
    fragment = interestingfeedfragment;
  }

  @Override
  public void run() {
    fragment.pullRefreshList.b(fragment.feeds.size() == 0);
  }
}
