/*
 * On confirm, closes the dialog and asks the fragment to remove every invalid row, using the
 * comma-joined ids from getInvalidIds.
 */
package com.zenvolio.app.adapter2;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmClickListener implements View.OnClickListener {
    final ClearClickListener parent;
    final TextButtonsDialog dialog;

    ConfirmClickListener(ClearClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The ids are gathered at tap time, so they match the list as it is now.
        parent.holder.adapter.fragment.removeCartItem(parent.holder.adapter.getInvalidIds(), true);
    }
}
