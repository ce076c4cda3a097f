/*
 * Watches the account field of BuyerLoginActivity and toggles its clear icon. It enables login
 * only when a password is present and the account is either exactly 11 digits or contains an @
 * that is neither first nor last.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BuyerLoginAccountWatcher implements TextWatcher {
    final BuyerLoginActivity activity;

    BuyerLoginAccountWatcher(BuyerLoginActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String accuont = this.activity.usernameEdit.getText().toString();
        // A non-null tag on the password field marks it for reset, so any account edit clears both
        // the tag and the password.
        if (this.activity.passwordEdit.getTag() != null) {
            this.activity.passwordEdit.setTag(null);
            this.activity.passwordEdit.getText().clear();
        }
        if (accuont.equals("")) {
            this.activity.usernameClearImg.setVisibility(View.GONE);
            this.activity.loginButton.setEnabled(false);
            return;
        }
        this.activity.usernameClearImg.setVisibility(View.VISIBLE);
        if (!this.activity.passwordEdit.getText().toString().equals("")) {
            // Example: 12345678901 passes; 12345 fails (digits, not 11 long); abc fails (no @);
            // @abc fails. With an empty password the button is left as it was.
            if ((accuont.length() == 11 || !accuont.matches("[0-9]+")) && (accuont.matches("[0-9]+") || accuont.contains("@")) && !accuont.endsWith("@") && !accuont.startsWith("@")) {
                this.activity.loginButton.setEnabled(true);
            } else {
                this.activity.loginButton.setEnabled(false);
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
