/*
 * Updates the login screen whenever the account field changes. A non-empty account shows the clear
 * button. Login is enabled only if the password is also non-empty and the account is either
 * exactly 11 digits or contains an @ that is neither first nor last.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginAccountTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginAccountTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String account = activity.usernameEdit.getText().toString();
        if (account.equals("")) {
            activity.clearUsernameImage.setVisibility(View.GONE);
            activity.loginButton.setEnabled(false);
        } else {
            activity.clearUsernameImage.setVisibility(View.VISIBLE);
            // With an empty password, the button state is left unchanged here; the password
            // watcher controls it in that case.
            if (!activity.passwordEdit.getText().toString().equals("")) {
                // Examples: 12345678901 passes; 1234567890 fails for being 10 digits; a@b passes;
                // abc fails for lacking @; @ab and ab@ fail.
                if ((account.length() == 11 || !account.matches("[0-9]+"))
                        && (account.matches("[0-9]+") || account.contains("@"))
                        && !account.endsWith("@") && !account.startsWith("@")) {
                    activity.loginButton.setEnabled(true);
                } else {
                    activity.loginButton.setEnabled(false);
                }
            }
        }
    }


}
