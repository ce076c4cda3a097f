/*
 * Watches passwordEdt on the no-verification-code registration screen and enables the register
 * button only when the password and username together are acceptable.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;

class WithoutCodePasswordWatcher implements TextWatcher {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodePasswordWatcher(WithoutVerificationCodeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String password = activity.passwordEdt.getText().toString();
        // An empty password always disables the button.
        if (password.equals("")) {
            activity.registerBtn.setEnabled(false);
        } else {
            //判断用户名框中的内容
            String username = activity.usernameEdt.getText().toString();
            // An empty username leaves the button state untouched; WithoutCodePhoneWatcher
            // disables it in that case.
            if (!username.equals("")) {
                // A purely numeric username must be exactly 11 digits. For example "1380013"
                // fails, while "alice" skips this check.
                if (username.length() != 11 && username.matches("[0-9]+")) {
                    activity.registerBtn.setEnabled(false);
                } else {
                    // Passwords under 6 characters disable the button: "abc12" disables it,
                    // "abc123" enables it.
                    if (activity.passwordEdt.getText().length() < 6)
                        activity.registerBtn.setEnabled(false);
                    else
                        activity.registerBtn.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
