package com.zenvolio.app.fragment;

/**
 * Always passes true, whatever feeds contains.
 */
class ShowEmptyStateRunnable implements Runnable {

  final InterestingFeedFragment fragment;

  ShowEmptyStateRunnable(InterestingFeedFragment interestingfeedfragment) {
    super();
    fragment = interestingfeedfragment;
  }

  @Override
  public void run() {
    fragment.pullRefreshList.b(true);
  }
}
