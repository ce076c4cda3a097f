package com.zenvolio.app.fragment;

/**
 * Passes true to the list when the fragment has no feeds, false otherwise.
 */
class UpdateEmptyStateRunnable implements Runnable {

    final InterestingFeedFragment fragment;

    UpdateEmptyStateRunnable(InterestingFeedFragment interestingfeedfragment) {
        super();
        fragment = interestingfeedfragment;
    }

    @Override
    public void run() {
        fragment.pullRefreshList.b(fragment.feeds.size() == 0);
    }
}
