/*
 * Error listener for cart requests that passes each Volley error to the base
 * MyResponseErrorListener. It adds no cart-specific handling, so the cart list keeps its current
 * contents.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CartErrorListener extends MyResponseErrorListener {

    final ShoppingCartFragment fragment;

    CartErrorListener(ShoppingCartFragment shoppingCartFragment, Context context) {
        super(context);
        fragment = shoppingCartFragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError networkerror) {
        super.onErrorResponse(networkerror);
    }
}
