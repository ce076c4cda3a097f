/*
 * Click handler for a dialog's cancel button. It only dismisses the TextButtonsDialog and never
 * uses the DeleteClickListener it holds, so nothing is deleted.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener2 implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final DeleteClickListener listener;

    CancelClickListener2(DeleteClickListener deleteClickListener, TextButtonsDialog textButtonsDialog) {
        super();
        listener = deleteClickListener;
        dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
