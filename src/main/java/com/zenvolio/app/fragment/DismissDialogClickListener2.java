/*
 * Closes the TextButtonsDialog it was built with when the bound view is clicked; the stored
 * fragment reference is never read by onClick.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener2 implements android.view.View.OnClickListener {

  final TextButtonsDialog dialog;
  final InterestingFeedFragment fragment;

  DismissDialogClickListener2(InterestingFeedFragment interestingFeedFragment, TextButtonsDialog textButtonsDialog) {
    super();
    fragment = interestingFeedFragment;
    dialog = textButtonsDialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
