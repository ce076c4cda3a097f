/*
 * Cancel button of the delete-comment confirmation dialog: a click only dismisses that dialog,
 * leaving the comment and the option list as they are.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDeleteClickListener implements View.OnClickListener {

    final DeleteCommentClickListener parent;
    final TextButtonsDialog dialog;

    CancelDeleteClickListener(DeleteCommentClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
