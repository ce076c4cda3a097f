/*
 * Merges one page of sorted goods into the fragment's shared goods list and adapter. It also
 * decides from the page size whether more pages exist. The fragment's fields sortColumn,
 * pageNumber, goods, goodsCache and loadingMore are read and written here.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HomePageGoodsManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.homepage.HomeGoodsResponse;

class HomeGoodsListener extends MyResponseListener {
    /**
     * The sort column this request was sent for. It is compared with the fragment's current
     * sortColumn to drop replies for a tab the user has since left.
     */
    final String requestedSort;
    final HomeShopFragment fragment;

    HomeGoodsListener(HomeShopFragment fragment, Context context, String requestedSort) {
        super(context);
        this.fragment = fragment;
        this.requestedSort = requestedSort;
    }

    public void handleGoodsResponse(HomeGoodsResponse r) {
        super.onResponse(r);
        if (r.isSuccess()) {
            fragment.shopAdapter.setLoadFinished(false);
            // If the user switched tabs while the request was in flight, sortColumn no longer
            // matches and the page is dropped.
            if (fragment.shopAdapter != null && r.getGoods_info() != null && TextUtils.equals(fragment.sortColumn, requestedSort)) {
                // Page 1 replaces the list and saves it for the current role and interest under
                // this sort. Later pages only append.
                if (fragment.pageNumber == 1) {
                    fragment.goods.clear();
                    HomePageGoodsManager.saveHomePageGoods(r.getGoods_info(), AppApplication.getUserRole(fragment.activity.getBindIid()).getId(), AppApplication.getUserRole(fragment.activity.getBindIid()).getInterestId(), requestedSort);
                }
                // A full page of 20 matches the fragment's pageSize and means more may follow. For
                // example, 20 items advance pageNumber from 1 to 2 and keep the footer, while 12
                // items turn the footer off.
                if (r.getGoods_info().size() >= 20) {
                    fragment.shopAdapter.setFooterEnabled(true);
                    fragment.pageNumber++;
                } else {
                    fragment.shopAdapter.setFooterEnabled(false);
                }
                fragment.goods.addAll(r.getGoods_info());
                fragment.shopAdapter.setGoodsList(fragment.goods);
                // The cache entry is the goods list object itself, so later clears and appends
                // show through it.
                fragment.goodsCache.put(requestedSort, fragment.goods);
            }
        } else {
            fragment.shopAdapter.setLoadFinished(true);
        }
        // Cleared on every reply so ShopScrollListener can request the next page.
        fragment.loadingMore = false;
    }

    @Override
    public void onResponse(Object response) {
        handleGoodsResponse((HomeGoodsResponse) response);
    }
}
