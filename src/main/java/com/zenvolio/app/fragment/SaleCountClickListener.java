/*
 * Handles a tap on the third sort tab by selecting it, hiding the goods, restarting paging at page
 * 1 and reloading goods sorted by the tab's tag.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class SaleCountClickListener implements View.OnClickListener {
    final HomeShopFragment fragment;

    SaleCountClickListener(HomeShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(2);
        fragment.shopAdapter.setGoodsHidden(true);
        fragment.setPageNumber(1);
        // A tab that bindTabs left hidden has a null tag, so the tap only selects it and sends no
        // request.
        if (v.getTag() != null) {
            if (fragment.gridLayoutManager != null) {
                fragment.gridLayoutManager.scrollToPosition(fragment.shopAdapter.getFooterIndex());
            }
            fragment.loadGoodsBySort(v.getTag().toString(), true);
        }
    }
}
