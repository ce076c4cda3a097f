/*
 * Confirm button of the exit dialog in WriteNoteInfoActivity: it deletes the draft identified by
 * noteDraftId, then dismisses the dialog and finishes the activity.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmExitClick implements View.OnClickListener {
    final WriteNoteInfoActivity activity;
    final TextButtonsDialog dialog;

    ConfirmExitClick(WriteNoteInfoActivity writeNoteInfoActivity, TextButtonsDialog dialog) {
        this.activity = writeNoteInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDraft(activity.noteDraftId);
        dialog.dismiss();
        activity.finish();
    }
}
