/*
 * Asks for confirmation before deleting a content row. It shows a dialog titled "confirm delete?"
 * with cancel and confirm buttons, and hands the row's current position to ConfirmDeleteListener.
 * A tap while the row's position is -1 shows nothing.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteClickListener implements View.OnClickListener {
    final ItemViewHolder holder;
    final WriteArticleAdapter adapter;

    DeleteClickListener(ItemViewHolder holder, WriteArticleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        final int position = holder.getAdapterPosition();
        if (position != -1) {
            final TextButtonsDialog dialog = new TextButtonsDialog().show(holder.adapter.activity);
            dialog.setTitleText("确认删除？");
            dialog.addTextButton("取消", new CancelDeleteListener(this, dialog));
            dialog.addTextButton("确定", new ConfirmDeleteListener(this, dialog, position));
        }
    }
}
