/*
 * Loads the next page when scrolling stops at the bottom of a non-empty list.
 */
package com.zenvolio.app.activity;

import android.widget.AbsListView;


class CollectScrollListener implements AbsListView.OnScrollListener {

	final CollectActivity activity;

	CollectScrollListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: with 20 rows, the first visible at 12 and 8 visible, 12 + 8 = 20, so the end is
		// reached.
		if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0)
			activity.loading = true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(activity.hasMore && activity.loading && scrollState == SCROLL_STATE_IDLE) {
			// The flag is cleared first so that one stop triggers one load, with the last item's
			// collect time as the paging point.
			activity.loading = false;
			activity.cancelCollect(activity.collects.get(-1 + activity.collects.size()).getCollectTime());
		}
	}
}
