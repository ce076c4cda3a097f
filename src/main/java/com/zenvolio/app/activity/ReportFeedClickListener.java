/*
 * Report item of the feed option dialog: it dismisses the dialog and opens ReportActivity with a
 * contentType extra of 2 and the feed id.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

class ReportFeedClickListener implements View.OnClickListener {

    final FeedDetailActivity activity;
    final ListDialogBuilder dialog;

    ReportFeedClickListener(FeedDetailActivity activity, ListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("contentType", 2);
        // The id is converted with String.valueOf, so it arrives as a String extra.
        intent.putExtra("id", String.valueOf(activity.feed.getFeedId()));
        activity.startActivity(intent);
    }
}
