/*
 * On a long press, asks for confirmation before deleting a draft by showing a dialog with cancel
 * and confirm buttons.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NoteDraftLongClickListener implements View.OnLongClickListener {
    final NoteDraftViewHolder holder;
    final NoteDraftAdapter adapter;

    NoteDraftLongClickListener(NoteDraftViewHolder holder, NoteDraftAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is captured now and handed to the confirm listener; a holder with no
        // position opens no dialog.
        int pos = holder.getAdapterPosition();
        if (pos != -1) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(holder.owner.activity);
            dialog.setTitleText("删除此草稿？");
            dialog.addTextButton("取消", new DeleteCancelListener(this, dialog));
            dialog.addTextButton("确定", new DeleteConfirmListener(this, pos, dialog));
        }
        // Returning true consumes the long press even when no dialog was shown.
        return true;
    }
}
