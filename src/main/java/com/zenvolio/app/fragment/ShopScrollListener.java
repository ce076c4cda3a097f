/*
 * On each scroll, decides whether the copied tab bar is shown and whether to ask for the next page
 * of goods. It reads the fragment's layout manager and adapter and sets loadingMore, which
 * HomeGoodsListener or GoodsListErrorListener2 clear later. The load-more request itself goes
 * through a delayed message to the fragment's handler.
 */
package com.zenvolio.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ShopScrollListener extends RecyclerView.OnScrollListener {
    final HomeShopFragment fragment;

    ShopScrollListener(HomeShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The array holds one entry per span, two for this grid.
        int[] positions = fragment.gridLayoutManager.findFirstVisibleItemPositions((int[]) null);
        int position2 = fragment.findLastVisiblePosition();
        int firstPosition = 0;
        for (int i : positions) {
            firstPosition = Math.min(position2, i);
        }
        // A negative footer index never shows the bar.
        if (firstPosition >= fragment.shopAdapter.getFooterIndex() && fragment.shopAdapter.getFooterIndex() >= 0) {
            fragment.rootView3.setVisibility(View.VISIBLE);
        } else {
            fragment.rootView3.setVisibility(View.GONE);
        }
        // Fires only while scrolling down with the final adapter item visible and the footer
        // enabled. For example, with 41 items, a last visible position of 40 triggers it.
        if (dy > 0 && position2 == fragment.shopAdapter.getItemCount() - 1 && fragment.shopAdapter.isFooterEnabled()) {
            if (fragment.shopAdapter.getFooterIndex() >= 0) {
                // loadingMore keeps fast repeated scroll events from queuing more than one
                // load-more.
                if (!fragment.loadingMore) {
                    fragment.loadingMore = true;
                    fragment.shopAdapter.setLoadFinished(false);
                    // Posts message 1 after 200 ms. The fragment's handler carries out the actual
                    // load.
                    fragment.handler.sendEmptyMessageDelayed(1, 200l);
                }
            }
        }
    }
}
