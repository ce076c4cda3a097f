/*
 * Broadcast receiver that refreshes the goods-detail screen's new-message marker: on each
 * broadcast it looks up the current user role for the activity's bindIid, and shows the marker
 * only when that role has unread business conversations.
 */
package com.zenvolio.app.activity.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.BusinessMessageConversationManager;

public class FavoriteStateReceiver extends BroadcastReceiver {

    final GoodDetailActivity activity;

    public FavoriteStateReceiver(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The role's id is used as the distributor id for the unread-conversation query.
        long distributorId = AppApplication.getCurrentUserRole(activity.bindIid).getId();
        boolean hasUnread = BusinessMessageConversationManager.hasUnreadConversation(distributorId);
        if (hasUnread) {
            activity.newMessageView.setVisibility(View.VISIBLE);
        } else {
            activity.newMessageView.setVisibility(View.GONE);
        }
    }
}
