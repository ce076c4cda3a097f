/*
 * Dialog button that dismisses the dialog and then finishes WriteNoteInfoActivity, neither saving
 * nor deleting a draft here.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class InfoDialogFinishClick implements View.OnClickListener {
    final WriteNoteInfoActivity activity;
    final TextButtonsDialog dialog;

    InfoDialogFinishClick(WriteNoteInfoActivity writeNoteInfoActivity, TextButtonsDialog dialog) {
        this.activity = writeNoteInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
