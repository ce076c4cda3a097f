/*
 * Click handler that closes the option dialog and opens the publish screen for a result. It passes
 * along the list activity's club id and logo.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

class FeedListPublishClickListener implements View.OnClickListener {
    final FeedListActivity activity;
    final ListDialogBuilder dialog;

    FeedListPublishClickListener(FeedListActivity feedListActivity, ListDialogBuilder listDialogBuilder) {
        this.activity = feedListActivity;
        this.dialog = listDialogBuilder;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, FeedPublishActivity.class);
        // "from" tells the publish screen which entry point opened it. The club extras carry
        // whatever clubId and clubLogo hold at click time.
        intent.putExtra("from", "from_main_activity");
        intent.putExtra("club_id", this.activity.clubId);
        intent.putExtra("club_logo", this.activity.clubLogo);
        // The outcome comes back to the list activity under REQUEST_PUBLISH.
        this.activity.startActivityForResult(intent, FeedListActivity.REQUEST_PUBLISH);
    }
}
