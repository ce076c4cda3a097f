/*
 * On confirmation it closes the dialog and removes the entry at the position captured when the
 * dialog opened. It then refreshes the whole list and has the activity recount its videos after
 * the removal.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final TextButtonsDialog dialog;
    final int position;

    ConfirmDeleteListener(DeleteClickListener parent, TextButtonsDialog dialog, int position) {
        this.parent = parent;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        parent.holder.adapter.items.remove(position);
        parent.holder.adapter.notifyDataSetChanged();
        parent.holder.adapter.activity.countVideos();
    }
}
