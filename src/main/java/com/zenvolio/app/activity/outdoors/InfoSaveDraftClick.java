/*
 * Save-draft button of a WriteNoteInfoActivity dialog: it stores a draft built from the current
 * content, shows the saved toast, dismisses the dialog and finishes with result code 101.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class InfoSaveDraftClick implements View.OnClickListener {
    final WriteNoteInfoActivity activity;
    final TextButtonsDialog dialog;

    InfoSaveDraftClick(WriteNoteInfoActivity writeNoteInfoActivity, TextButtonsDialog dialog) {
        this.activity = writeNoteInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.saveDraft(activity.buildDraft());
        Toast.makeText(activity, "已保存到草稿箱，请到个人主页查看", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        activity.setResultAndFinish(101);
    }
}
