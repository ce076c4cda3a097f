/*
 * When a dialog is cancelled, re-enables the view that opened it, so the action can be tried
 * again.
 */
package com.zenvolio.app.video.hls;

import android.content.DialogInterface;
import android.view.View;

class EnableOnCancelListener implements DialogInterface.OnCancelListener {

    final HLSUploadActivity activity;
    final View view;

    EnableOnCancelListener(HLSUploadActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        view.setEnabled(true);
    }
}
