/*
 * On click, closes the given TextButtonsDialog and does nothing else. Unlike the two refresh
 * listeners, it does not reload contacts.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    DialogDismissClickListener(ContactsListFragment fragment,final TextButtonsDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
