/*
 * Cancel button of a WriteNoteInfoActivity dialog: it only dismisses the dialog, leaving the
 * activity, its content and any draft as they were.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class InfoCancelDialogClick implements View.OnClickListener {
    final WriteNoteInfoActivity activity;
    final TextButtonsDialog dialog;

    InfoCancelDialogClick(WriteNoteInfoActivity writeNoteInfoActivity, TextButtonsDialog dialog) {
        this.activity = writeNoteInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
