/*
 * Closes a TextButtonsDialog when the bound view is tapped. The FeedAdapter reference is stored,
 * but onClick only dismisses the dialog.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final TextButtonsDialog dialog;

    DialogDismissClickListener(FeedAdapter adapter, TextButtonsDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
