/*
 * Confirm handler for a data-clearing dialog. It closes the dialog, then starts ClearDataTask,
 * which reaches the activity through this listener's activity field.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearDataClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    final TextButtonsDialog dialog;

    ClearDataClickListener(SettingsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The deletions run in the task's doInBackground, off the UI thread.
        CommonUtils.executeAsyncTask(new ClearDataTask(this));
    }
}
