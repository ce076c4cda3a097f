/*
 * Handles the reply to a cart removal request for ShoppingCartFragment. On success, the isRefresh
 * flag chooses which adapter rows are removed, and in either branch an empty cartItems list then
 * switches the fragment to its empty view. A failed reply gets only the base listener's handling.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class CartCheckResponseListener
		extends MyResponseListener {

	final boolean isRefresh;
	final ShoppingCartFragment fragment;

	CartCheckResponseListener(
			ShoppingCartFragment fragment, Context context,
			boolean isRefresh) {
		super(context);
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	public void handleResponse(ApiResponse response) {
		// The base listener's handling runs first, before the cart is changed.
		super.onResponse(response);
		if (response.isSuccess()) {
			// true removes the invalid rows only; false removes the checked rows, leaves edit mode
			// and recomputes the summary so the totals match the remaining rows.
			if (this.isRefresh) {
				fragment.cartAdapter.removeInvalid();
			} else {
				fragment.cartAdapter.removeChecked();
				fragment.setEditMode(false);
				fragment.updateSummary();
			}
			if (fragment.cartItems.size() == 0) {
				fragment.showEmptyView();
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((ApiResponse) response);
	}
}
