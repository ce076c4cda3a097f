/*
 * Error listener for a ShoppingCartFragment request that adds nothing of its own: onErrorResponse
 * only runs the base MyResponseErrorListener handling, and the stored fragment is never read.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CartErrorListener2
		extends MyResponseErrorListener {

	final ShoppingCartFragment fragment;

	CartErrorListener2(ShoppingCartFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
	}

}
