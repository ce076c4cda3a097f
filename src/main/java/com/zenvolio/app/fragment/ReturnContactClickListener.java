/*
 * Dismisses the dialog and ends the hosting activity with RESULT_OK and an intent that carries the
 * chosen type and contact, so the caller receives the selection as its result.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnContactClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final int type;
    final Contact contact;
    ReturnContactClickListener(ContactsListFragment fragment,
                               TextButtonsDialog textButtonsDialog, int type, Contact contact) {
        this.fragment = fragment;
        dialog = textButtonsDialog;
        this.type = type;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("contact", contact);
        // The result is set before finish so that it reaches the caller when the activity closes.
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }

}
