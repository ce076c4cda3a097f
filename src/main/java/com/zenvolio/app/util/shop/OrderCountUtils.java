/*
 * Both methods do the same work: they send the profile-update broadcast and log a warning naming
 * the change, keeping no count of their own.
 */
package com.zenvolio.app.util.shop;

import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.LogHelper;

public class OrderCountUtils {

    public static void removeWaitPayCount() {
        FeedUpdateBroadcasts.sendProfileUpdate();
        LogHelper.logWarning("OrderUtils", "orderWaitPayCountDelete");
    }

    public static void addWaitPayCount() {
        FeedUpdateBroadcasts.sendProfileUpdate();
        LogHelper.logWarning("OrderUtils", "orderWaitPayCountAdd");
    }
}
