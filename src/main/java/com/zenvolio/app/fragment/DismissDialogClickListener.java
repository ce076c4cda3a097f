/*
 * Dismisses the dialog it was given and nothing more; unlike the other dialog button listeners
 * here, it does not call onDialogButtonClicked.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    DismissDialogClickListener(ContactsListFragment fragment,
                               TextButtonsDialog textButtonsDialog) {
        this.fragment = fragment;
        dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
