/*
 * Click handler for a shop tab. It selects tab 3, hides the goods and resets paging to page 1.
 * When the view carries a tag, it scrolls to the footer and loads goods for the tag's sort.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener{
    final HomeShopFragment fragment;

    TabClickListener(HomeShopFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.selectTab(3);
        fragment.shopAdapter.setGoodsHidden(true);
        fragment.setPageNumber(1);
        if(view.getTag() != null){
            // The scroll happens only when a grid layout manager exists; the load still runs
            // without one.
            if(fragment.gridLayoutManager != null){
                fragment.gridLayoutManager.scrollToPosition(fragment.shopAdapter.getFooterIndex());
            }
            fragment.loadGoodsBySort(view.getTag().toString(),true);

        }
    }
}
