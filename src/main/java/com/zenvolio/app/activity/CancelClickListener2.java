/*
 * Closes the send-confirmation dialog without setting a result, so the collect screen stays open.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener2 implements View.OnClickListener {

    final CollectItemClickListener clickListener;
    final TextButtonsDialog dialog;

    CancelClickListener2(CollectItemClickListener clickListener, TextButtonsDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
