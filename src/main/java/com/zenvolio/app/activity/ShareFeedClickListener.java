/*
 * Option dialog item that dismisses the dialog and then hands the activity's current feed to
 * showDeleteConfirm.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

class ShareFeedClickListener implements View.OnClickListener {

    final FeedDetailActivity activity;
    final ListDialogBuilder dialog;

    ShareFeedClickListener(FeedDetailActivity activity, ListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showDeleteConfirm(activity.feed);
    }
}
