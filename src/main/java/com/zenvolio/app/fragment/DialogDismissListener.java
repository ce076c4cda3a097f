/*
 * Click listener that dismisses the TextButtonsDialog given at construction when a bound view is
 * clicked, and does nothing else.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissListener implements View.OnClickListener {

    final InterestingFeedFragment fragment;
    final TextButtonsDialog dialog;

    DialogDismissListener(InterestingFeedFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
