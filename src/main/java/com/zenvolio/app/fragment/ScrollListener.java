package com.zenvolio.app.fragment;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {

	final MessageFragment fragment;

	ScrollListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.scrollPosition = firstVisibleItem;
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			fragment.scrollPosition = 0;
		}
	}
}
