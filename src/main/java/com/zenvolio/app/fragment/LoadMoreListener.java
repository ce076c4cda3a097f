/*
 * Loads the next page of goods when the goods list is scrolled to its last item, using the paging
 * state shared with GoodsSearchFragment.
 */
package com.zenvolio.app.fragment;

import android.text.TextUtils;

import com.zenvolio.app.activity.GoodsListActivity;
import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final GoodsSearchFragment outer;

    LoadMoreListener(GoodsSearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onLastItemVisible() {
        // Skips while a load is running or after the end is reached. With hasNextPage true and
        // pageNumber 1, it clears the flag, moves to page 2 and requests it: always in listing
        // mode, but in search mode only with a keyword and goods already shown. Without a next
        // page the footer goes back to idle.
        if (outer.loadMoreView.getState() != ViewState.Loading &&
                outer.loadMoreView.getState() != ViewState.TheEnd) {
            outer.loadMoreView.setState(ViewState.Loading);
            if (outer.hasNextPage) {
                outer.hasNextPage = false;
                outer.pageNumber++;
                if (outer.getActivity() instanceof GoodsListActivity) {
                    outer.loadGoodsList(outer.pageNumber);
                } else if (!TextUtils.isEmpty(outer.keyword) && outer.goodsList.size() > 0) {
                    outer.searchGoods(outer.keyword, outer.pageNumber);
                }
            } else {
                outer.loadMoreView.setState(ViewState.Idle);
            }
        }
    }
}
