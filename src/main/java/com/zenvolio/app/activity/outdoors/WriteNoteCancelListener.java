/*
 * Cancel button of a dialog on WriteNoteInfoActivity; it only dismisses the dialog and leaves the
 * activity and its content as they are.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class WriteNoteCancelListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final WriteNoteInfoActivity writeNoteActivity;

    WriteNoteCancelListener(WriteNoteInfoActivity activity, TextButtonsDialog dialog) {
        this.writeNoteActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
