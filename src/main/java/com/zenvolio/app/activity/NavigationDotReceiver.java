/*
 * Receiver that updates the dot on MainActivity's right navigation icon. It acts only when the
 * current role's operate type is 15 and the current tab is 4 or 7. The dot shows when
 * BusinessMessageConversationManager reports an unread conversation for that role and hides
 * otherwise.
 */
package com.zenvolio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.BusinessMessageConversationManager;

public class NavigationDotReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public NavigationDotReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppApplication.getCurrentUserRole(activity.bindIid).getInterest().getOperateType().intValue() ==  15) {
            if (activity.currentTab == 7 || 4 == activity.currentTab) {
                if (BusinessMessageConversationManager.hasUnreadConversation(AppApplication.getCurrentUserRole(activity.bindIid).getId())) {
                    activity.setShowNavigationRightIconRightTopDot(true);
                } else {
                    activity.setShowNavigationRightIconRightTopDot(false);
                }
            }
        }
    }
}
