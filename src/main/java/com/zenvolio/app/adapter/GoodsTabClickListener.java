/*
 * Handles taps on the first goods sort tab. It marks tab 0 selected, hides the current goods and
 * resets paging to page 1, then reloads goods by the sort column stored as the view's tag,
 * skipping the reload when no tag is set.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.util.home.StatsViewHolder;

class GoodsTabClickListener implements View.OnClickListener {
    private final HomeAdapter adapter;
    private final StatsViewHolder holder;

    GoodsTabClickListener(HomeAdapter adapter, StatsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectTab(0, holder);
        adapter.setGoodsHidden(true);
        adapter.fragment.setPageNumber(1);
        if (v.getTag() != null) {
            adapter.fragment.loadGoodsBySort(v.getTag().toString(), true);
        }
    }
}
