package com.zenvolio.app.barcode;

import android.content.DialogInterface;

/**
 * Ends the scanner when a dialog is cancelled.
 */
class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final BarcodeCaptureActivity activity;

    FinishOnCancelListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
