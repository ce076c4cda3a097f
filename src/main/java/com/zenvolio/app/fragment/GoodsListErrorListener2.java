/*
 * Cleans up after a failed goods-page request so the list can try loading again.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class GoodsListErrorListener2 extends MyResponseErrorListener {
    final HomeShopFragment fragment;

    GoodsListErrorListener2(HomeShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.shopAdapter.setLoadFinished(true);
        // The footer stays enabled and loadingMore is cleared, so ShopScrollListener can trigger
        // another load-more when the user reaches the end again.
        fragment.shopAdapter.setFooterEnabled(true);
        fragment.loadingMore = false;
    }
}
