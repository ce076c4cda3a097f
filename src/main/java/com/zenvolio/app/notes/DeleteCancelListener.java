/*
 * Cancel button of the delete-draft dialog; it only dismisses the dialog and leaves the draft list
 * and stored drafts untouched.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteCancelListener implements View.OnClickListener {
    final NoteDraftLongClickListener listener;
    final TextButtonsDialog dialog;

    DeleteCancelListener(NoteDraftLongClickListener listener, TextButtonsDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
