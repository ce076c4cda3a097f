/*
 * Click handler that only dismisses the dialog it was built with, leaving history and list state
 * untouched.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCancelListener implements View.OnClickListener {
    final GoodsSearchFragment fragment;
    final TextButtonsDialog dialog;

    DialogCancelListener(GoodsSearchFragment fragment, TextButtonsDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
