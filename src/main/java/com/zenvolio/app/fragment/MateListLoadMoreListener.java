/*
 * Loads the next page when the last row becomes visible. A request goes out only if none is in
 * flight, the footer has not reached TheEnd and at least one full page of 10 mates is shown;
 * setting Loading first keeps repeated scroll callbacks from sending duplicates.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MateListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final MateListFragment fragment;

    MateListLoadMoreListener(MateListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onLastItemVisible() {
        if(fragment.loadingView.getState()!= ViewState.Loading
                && fragment.loadingView.getState()!= ViewState.TheEnd
                && fragment.mates.size()>=10){
            fragment.loadingView.setState(ViewState.Loading);
            fragment.loadMates();
        }
    }
}
