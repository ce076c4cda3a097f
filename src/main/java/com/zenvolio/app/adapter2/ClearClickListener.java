/*
 * Opens a confirmation dialog when the clear row's button is tapped. The dialog's two buttons hand
 * off to CancelClickListener and ConfirmClickListener, which close it and, on confirm, remove the
 * invalid items.
 */
package com.zenvolio.app.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearClickListener implements View.OnClickListener {

    final CartHolder holder;
    final ShoppingCartAdapter adapter;

    ClearClickListener(CartHolder holder, ShoppingCartAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            final TextButtonsDialog dialog = new TextButtonsDialog().show(holder.adapter.fragment.activity);
            // The title warns that clearing cannot be undone and asks for confirmation.
            dialog.setTitleText("清空后不可恢复，确认清空？");
            dialog.addTextButton("取消", new CancelClickListener(ClearClickListener.this, dialog));
            dialog.addTextButton("确定", new ConfirmClickListener(ClearClickListener.this, dialog));
        }
    }
}
