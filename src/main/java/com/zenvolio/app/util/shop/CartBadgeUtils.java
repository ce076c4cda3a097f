/*
 * Keeps a per-good cart count in preferences and sends an in-process local broadcast after each
 * change so listeners can refresh the count they show.
 */
package com.zenvolio.app.util.shop;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;

public class CartBadgeUtils {

    /**
     * 购物车数量变化时发送本地广播
     */
    public static void notifyCartChanged() {
        Intent intent = new Intent("action_shopping_cart_number_update");
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Read then write of the stored count; a good never added starts from the default 0 and
     * becomes 1.
     */
    public static void increaseCartNumber(long goodId) {
        int number = PreferenceUtil.getInt(cartKey(goodId), 0);
        PreferenceUtil.putInt(cartKey(goodId), number + 1);
        notifyCartChanged();
    }

    public static void clearCartNumber(long goodId) {
        PreferenceUtil.putInt(cartKey(goodId), 0);
        notifyCartChanged();
    }

    public static int getCartNumber(long goodId) {
        return PreferenceUtil.getInt(cartKey(goodId), 0);
    }

    private static String cartKey(long goodId) {
        // For example, goodId 42 is stored under cart_goods_number_42.
        return "cart_goods_number_" + goodId;
    }
}
