/*
 * On click, reloads the fragment's contacts and then dismisses the dialog, matching
 * RefreshAndDismissClickListener step for step.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RefreshDismissClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    RefreshDismissClickListener(ContactsListFragment fragment,TextButtonsDialog dialog){
        this.fragment =fragment;
        this.dialog =dialog;
    }
    @Override
    public void onClick(View v) {
        fragment.reloadContacts();
        dialog.dismiss();
    }
}
