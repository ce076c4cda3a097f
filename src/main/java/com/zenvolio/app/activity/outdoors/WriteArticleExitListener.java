/*
 * Dismisses the dialog first and then finishes WriteArticleActivity, so the editor closes with no
 * save step taken in this listener.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class WriteArticleExitListener implements View.OnClickListener {

    final WriteArticleActivity writeActivity;
    final TextButtonsDialog dialog;

    WriteArticleExitListener(WriteArticleActivity activity, TextButtonsDialog dialog) {
        this.writeActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        writeActivity.finish();
    }
}
