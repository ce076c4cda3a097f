package com.zenvolio.app.fragment;

import com.zenvolio.app.view.ViewState;

class RefreshListener2 implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

	final BaseFeedListFragment fragment;

	RefreshListener2(BaseFeedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {

		if (fragment.footerView.getState() != ViewState.Loading && fragment.footerView.getState() != ViewState.TheEnd) {
			fragment.footerView.setState(ViewState.Loading);
			fragment.loadData(false, false);
		}
	}
}
