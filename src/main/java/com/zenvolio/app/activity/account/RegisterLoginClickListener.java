/*
 * Click handler for the account-exists dialog: it closes the dialog and opens LoginActivity
 * prefilled with the username the user tried to register.
 */
package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RegisterLoginClickListener implements View.OnClickListener {
    final String username;
    final TextButtonsDialog dialog;
    final RegisterActivity activity;

    RegisterLoginClickListener(RegisterActivity activity, TextButtonsDialog dialog, String username) {
        this.activity = activity;
        this.dialog = dialog;
        this.username = username;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        // The "from" value 1 and "user_name" extra are what LoginActivity receives; the result
        // returns to RegisterActivity under REQUEST_LOGIN.
        intent.putExtra("from", 1);
        intent.putExtra("user_name", username);
        activity.startActivityForResult(intent, RegisterActivity.REQUEST_LOGIN);
    }

}
