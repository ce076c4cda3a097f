/*
 * Confirms "clear all" on the notification screen. It empties the in-memory list, disables the
 * right navigation button, refreshes the adapter, drops the footer, and deletes the current role's
 * stored notifications.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.FeedNotifyManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedNotifyClearAllListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final TextButtonsDialog dialog;

    FeedNotifyClearAllListener(FeedNotifyCenterActivity feedNotifyCenterActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = feedNotifyCenterActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.notifications.clear();
        this.activity.setNavigationRightEnable(false);
        this.activity.adapter.notifyDataSetChanged();
        // The footer is removed only when one is attached, so the list view is not asked to remove
        // a view it does not hold.
        if (this.activity.listView.getFooterViewsCount() > 0) {
            this.activity.listView.removeFooterView(this.activity.footerView);
        }
        // The database delete runs on the click thread, after the list is already empty. The
        // current role for bindIid must have a non-null id.
        FeedNotifyManager.getInstance().deleteAllFeedNotifys(AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue());
        this.dialog.dismiss();
    }
}
