/*
 * A click switches HomeAdapter to tab 1 for the given stats row, hides goods, resets paging to
 * page 1 and reloads goods sorted by the clicked view's tag.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.util.home.StatsViewHolder;

class DetailStateClickListener implements View.OnClickListener {
    final StatsViewHolder item;
    final HomeAdapter adapter;

    DetailStateClickListener(HomeAdapter adapter, StatsViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        this.adapter.selectTab(1, this.item);
        this.adapter.setGoodsHidden(true);
        this.adapter.fragment.setPageNumber(1);
        // With no tag the tab still switches and paging still resets, but no reload is requested.
        if (v.getTag() != null) {
            this.adapter.fragment.loadGoodsBySort(v.getTag().toString(), true);
        }
    }
}
