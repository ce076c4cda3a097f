package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Dialog click that dismisses the dialog and then closes WriteNoteInfoActivity.
 */
class DraftSaveDialogClick implements View.OnClickListener {
    final WriteNoteInfoActivity activity;
    final TextButtonsDialog dialog;

    DraftSaveDialogClick(WriteNoteInfoActivity writeNoteActivity, TextButtonsDialog dialog) {
        this.activity = writeNoteActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The draft-saved toast appears only for a brand-new note, not one opened from a draft,
        // for editing or for republishing.
        if (!activity.isFromDraft && !activity.isEdit && !activity.isRePublish) {
            Toast.makeText(activity, "已保存到草稿箱，请到个人主页查看", Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
