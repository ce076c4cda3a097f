/*
 * This is a dialog button on the order screen. Unlike the cancel listener, it ends the screen, and
 * the result carries no data intent.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Closes the dialog and ends the screen with RESULT_OK.
 */
class OrderInfoConfirmClickListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    final TextButtonsDialog dialog;

    OrderInfoConfirmClickListener(OrderInfoActivity activity, TextButtonsDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // setResult runs before finish so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
