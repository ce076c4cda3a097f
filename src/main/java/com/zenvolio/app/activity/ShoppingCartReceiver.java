/*
 * Receiver that refreshes MainActivity's cart badge only for the
 * action_shopping_cart_number_update action and only when the current role's operate type is 15.
 * The action test runs first, so other broadcasts never reach the role lookup.
 */
package com.zenvolio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.app.AppApplication;

public class ShoppingCartReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public ShoppingCartReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action_shopping_cart_number_update".equals(action) && AppApplication.getCurrentUserRole(activity.bindIid).getInterest().getOperateType().intValue() ==  15) {
            activity.updateCartBadge();
        }
    }
}
