/*
 * Recomputes the register button's state on each change to the field it watches, reading all three
 * form fields rather than only the changed text.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterFormWatcherThree implements TextWatcher {

    final BuyerRegisterActivity activity;

    RegisterFormWatcherThree(final BuyerRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String loginName = activity.usernameEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        String verifyCode = activity.verifyEdit.getText().toString();
        // All must hold: login name exactly 11 characters and all digits, password of 6 or more
        // characters, code of exactly 4 characters; for example a 5-character password keeps the
        // button disabled.
        if (loginName.length() != 11 || !loginName.matches("[0-9]+") || password.length() < 6 || verifyCode.length() != 4) {
            activity.registerButton.setEnabled(false);
        } else {
            activity.registerButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
