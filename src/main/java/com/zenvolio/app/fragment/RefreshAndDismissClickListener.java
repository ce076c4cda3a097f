/*
 * On click, reloads the fragment's contacts before dismissing the dialog, the same two steps in
 * the same order as RefreshDismissClickListener.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RefreshAndDismissClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    RefreshAndDismissClickListener(ContactsListFragment fragment,TextButtonsDialog dialog){
        this.fragment =fragment;
        this.dialog =dialog;
    }
    @Override
    public void onClick(View v) {
        fragment.reloadContacts();
        dialog.dismiss();
    }
}
