/*
 * Deletes one notification chosen through a confirm dialog. It removes the item from the list,
 * refreshes the adapter, disables the right button when nothing is left, and deletes the stored
 * row by id.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.manager.FeedNotifyManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedNotifyDeleteListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    /**
     * Captured when the dialog is built, so it must still point to the same item when the user
     * clicks.
     */
    final int position;
    final TextButtonsDialog dialog;

    FeedNotifyDeleteListener(FeedNotifyCenterActivity feedNotifyCenterActivity, int position, TextButtonsDialog textButtonsDialog) {
        this.activity = feedNotifyCenterActivity;
        this.position = position;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        // The bean is read before removal so that its id is still available for the database
        // delete.
        FeedNotifyBean feedNotifyBean = this.activity.notifications.get(this.position);
        this.activity.notifications.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
        // The button is turned off only when this removal empties the list.
        if (this.activity.notifications.size() == 0) {
            this.activity.setNavigationRightEnable(false);
        }
        FeedNotifyManager.getInstance().deleteFeedNotify(feedNotifyBean.getId().longValue());
        this.dialog.dismiss();
    }
}
