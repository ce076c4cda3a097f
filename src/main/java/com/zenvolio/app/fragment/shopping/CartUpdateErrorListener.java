package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Restores a cart item's count when the update request fails.
 */
class CartUpdateErrorListener extends MyResponseErrorListener {

    final ShoppingCartFragment fragment;

    final int goodsId;

    final int specId;

    final int quantity;

    /**
     * Arguments map in order to goodsId, specId, quantity.
     */
    CartUpdateErrorListener(ShoppingCartFragment shoppingCartFragment, Context context, int i, int j, int k) {
        super(context);
        fragment = shoppingCartFragment;
        goodsId = i;
        specId = j;
        quantity = k;
    }

    public void onErrorResponse(com.android.volley.VolleyError networkerror) {
        super.onErrorResponse(networkerror);
        // The three values are passed to updateNumber in this order. That order differs from
        // the call in ConfirmQuantityClickListener.
        fragment.cartAdapter.updateNumber(goodsId, specId, quantity);
        // The summary is recomputed after the rollback so the totals match the restored count.
        fragment.updateSummary();
    }
}
