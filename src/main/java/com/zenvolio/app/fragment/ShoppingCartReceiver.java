/*
 * Broadcast receiver bound to a HomeShopFragment that reads each intent's action and matches it
 * against the shopping cart number update action string.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShoppingCartReceiver extends BroadcastReceiver{
    final HomeShopFragment fragment;

    public ShoppingCartReceiver(HomeShopFragment homeShopFragment) {
        this.fragment=homeShopFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if("action_shopping_cart_number_update".equals(action)){
        }
    }
}
