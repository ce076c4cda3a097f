/*
 * Handles the reply to a cart quantity update and remembers which row and which count were sent.
 * On a failed reply it passes the row index, the sent count and the server's ret value as an int
 * to the adapter's updateNumber, then recomputes the summary. A successful reply gets only the
 * base listener's handling.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.ShoppingCartUpdateResponse;

class CartUpdateResponseListener
		extends MyResponseListener {

	final int itemIndex;
	final int itemCount;
	final ShoppingCartFragment fragment;

	CartUpdateResponseListener(
			ShoppingCartFragment fragment, Context context,
			int itemIndex, int itemCount) {
		super(context);
		this.fragment = fragment;
		this.itemIndex = itemIndex;
		this.itemCount = itemCount;
	}

	public void handleResponse(
			ShoppingCartUpdateResponse response) {
		super.onResponse(response);
		if (!response.isSuccess()) {
			this.fragment.cartAdapter.updateNumber(
					this.itemIndex, this.itemCount,
					Integer.valueOf(response.getRet())
							.intValue());
			this.fragment.updateSummary();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((ShoppingCartUpdateResponse) response);
	}

}
