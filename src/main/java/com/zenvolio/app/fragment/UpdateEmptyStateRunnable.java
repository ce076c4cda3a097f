package com.zenvolio.app.fragment;

/**
 * Starts a refresh of the list, scrolling to show it when the fragment has no feeds.
 */
class UpdateEmptyStateRunnable implements Runnable {

    final InterestingFeedFragment fragment;

    UpdateEmptyStateRunnable(InterestingFeedFragment interestingFeedFragment) {
        super();
        fragment = interestingFeedFragment;
    }

    @Override
    public void run() {
        fragment.pullRefreshList.setRefreshing(fragment.feeds.size() == 0);
    }
}
