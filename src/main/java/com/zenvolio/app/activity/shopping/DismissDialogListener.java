/*
 * Dialog button listener for the footprints screen; a click only dismisses the TextButtonsDialog
 * it was built with and leaves the list untouched.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final GoodsFootprintsActivity activity;

    DismissDialogListener(GoodsFootprintsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
