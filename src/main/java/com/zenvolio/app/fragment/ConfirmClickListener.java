/*
 * Confirm button handler for the delete dialog: it dismisses the dialog, then asks the fragment
 * reached through the DeleteClickListener's parent to delete that listener's comment.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmClickListener implements android.view.View.OnClickListener {

    final TextButtonsDialog dialog;
    final DeleteClickListener listener;

    ConfirmClickListener(DeleteClickListener deleteClickListener, TextButtonsDialog textButtonsDialog) {
        super();
        listener = deleteClickListener;
        dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.parent.fragment.deleteComment(listener.comment);
    }
}
