/*
 * Dismisses its dialog on click, then passes the MyFeed it was built with to the fragment's
 * sendVideoFeed. Because dismissal comes first, the dialog is gone before sending starts.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteFeedDialogListener implements android.view.View.OnClickListener {

  final TextButtonsDialog dialog;
  final MyFeed feed;
  final InterestingFeedFragment fragment;

  DeleteFeedDialogListener(InterestingFeedFragment interestingFeedFragment, TextButtonsDialog textButtonsDialog, MyFeed myFeed) {
    super();
    fragment = interestingFeedFragment;
    dialog = textButtonsDialog;
    feed = myFeed;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    fragment.sendVideoFeed(feed);
  }
}
