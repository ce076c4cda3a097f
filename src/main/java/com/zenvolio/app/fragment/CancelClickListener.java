/*
 * Click handler that only dismisses the TextButtonsDialog it was built with, which closes the
 * delete prompt without changing any history.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {

    final TextButtonsDialog dialog;

    final GoodsSearchFragment fragment;

    CancelClickListener(GoodsSearchFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
