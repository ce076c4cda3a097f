/*
 * Dialog button handler that re-enables the triggering view and dismisses the dialog, leaving the
 * activity open.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissEnableClickListener implements View.OnClickListener {

    final HLSUploadActivity activity;
    final View view;
    final TextButtonsDialog dialog;

    DismissEnableClickListener(HLSUploadActivity activity, View view, TextButtonsDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        view.setEnabled(true);
        dialog.dismiss();
    }
}
