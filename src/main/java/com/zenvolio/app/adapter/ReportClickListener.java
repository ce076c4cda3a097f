/*
 * Handles a list dialog entry by closing the dialog and starting ReportActivity for the adapter's
 * currentFeed. It passes contentType 2 as an int extra and the feed id, converted to a String,
 * under the id extra.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.ReportActivity;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class ReportClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final ListDialogBuilder dialog;

    ReportClickListener(FeedAdapter adapter, ListDialogBuilder dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.adapter.activity, ReportActivity.class);
        intent.putExtra("contentType", 2);
        intent.putExtra("id", String.valueOf(this.adapter.currentFeed.getFeedId()));
        this.adapter.activity.startActivity(intent);
    }
}
