/*
 * Button handler that notifies the contacts fragment through onDialogButtonClicked and then
 * dismisses its dialog, in that order on every click and with no other effect.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ContactsDialogDismissListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    ContactsDialogDismissListener(ContactsListFragment fragment,
                                  TextButtonsDialog textButtonsDialog) {
        this.fragment = fragment;
        dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        fragment.onDialogButtonClicked();
        dialog.dismiss();
    }
}
