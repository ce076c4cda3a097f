/*
 * Confirm handler for a cache-clearing dialog. It closes the dialog, then starts ClearCacheTask,
 * which reaches the activity through this listener's activity field.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    final TextButtonsDialog dialog;

    ClearCacheClickListener(SettingsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The clearing work runs in the task's doInBackground, so it stays off the UI thread.
        CommonUtils.executeAsyncTask(new ClearCacheTask(this));
    }
}
