/*
 * Broadcast receiver holding a RoleProfileFragment that filters incoming intents by the action
 * string compared in onReceive.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CartNumberUpdateReceiver
		extends BroadcastReceiver {

	final RoleProfileFragment fragment;

	public CartNumberUpdateReceiver(
			RoleProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The constant is the receiver of equals, so an intent with a null action compares false
		// instead of throwing.
		if ("action_shopping_cart_number_update"
				.equals(intent.getAction())) {
		}
	}
}
