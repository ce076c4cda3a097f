/*
 * Opens the contact chooser for a result under request code 101. It passes the currently chosen
 * contacts and their count.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class FeedPublishContactsClickListener implements View.OnClickListener {
    final FeedPublishActivity activity;

    FeedPublishContactsClickListener(FeedPublishActivity feedPublishActivity) {
        this.activity = feedPublishActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ContactsChooseActivity.class);
        intent.putExtra("from", 3);
        // maxCount is set to the current number of chosen contacts.
        intent.putExtra("maxCount", this.activity.contacts.size());
        // The cast requires contacts to be an ArrayList at runtime, or it throws
        // ClassCastException.
        intent.putExtra("list", (ArrayList) this.activity.contacts);
        this.activity.startActivityForResult(intent, 101);
    }
}
