/*
 * Click handler for the share dialog. It closes the dialog, stores the feed as JSON under
 * "feed_string", and finishes the fragment's activity with RESULT_OK, so the caller receives the
 * feed in onActivityResult.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareFeedClickListener implements View.OnClickListener{
    final InterestingFeedFragment fragment;
    final TextButtonsDialog dialog;
    final MyFeed feed;

    ShareFeedClickListener(InterestingFeedFragment interestingFeedFragment, TextButtonsDialog dialog, MyFeed feed){
        this.fragment=interestingFeedFragment;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finishing, so it is not left attached to a closing
        // activity.
        dialog.dismiss();
        Intent intent=new Intent();
        intent.putExtra("feed_string", JsonUtils.toJson(feed));
        fragment.activity.setResult(Activity.RESULT_OK,intent);
        fragment.activity.finish();
    }
}
