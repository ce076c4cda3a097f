/*
 * On any broadcast, whatever its action, sets the fragment's pendingLoad flag. It sends no request
 * and touches no view itself.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShoppingRefreshReceiver
		extends BroadcastReceiver {

	final RoleProfileFragment fragment;

	public ShoppingRefreshReceiver(
			RoleProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.fragment.pendingLoad = true;
	}

}
