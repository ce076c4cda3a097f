package com.zenvolio.app.barcode;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Dismisses the load error dialog and closes the scanner rather than resuming scanning.
 */
class LoadErrorClickListener implements View.OnClickListener {

    final BarcodeCaptureActivity activity;
    final TextButtonsDialog dialog;

    LoadErrorClickListener(BarcodeCaptureActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
