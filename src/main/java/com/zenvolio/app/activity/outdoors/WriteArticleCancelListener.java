/*
 * Cancel button of a dialog on the article editor; it only dismisses the dialog, so the editor
 * stays open with its content, unlike WriteArticleExitListener.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class WriteArticleCancelListener implements View.OnClickListener {

    final WriteArticleActivity writeActivity;
    final TextButtonsDialog dialog;

    WriteArticleCancelListener(WriteArticleActivity activity, TextButtonsDialog dialog) {
        this.writeActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
