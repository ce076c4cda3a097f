package com.zenvolio.app.barcode;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Closes the scanner after a camera open failure, since scanning cannot proceed without the
 * camera.
 */
class CameraErrorClickListener implements View.OnClickListener {

    final BarcodeCaptureActivity activity;

    final TextButtonsDialog dialog;

    CameraErrorClickListener(BarcodeCaptureActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
