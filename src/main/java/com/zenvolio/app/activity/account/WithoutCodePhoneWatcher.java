/*
 * Watches usernameEdt on the no-verification-code registration screen. It shows or hides the clear
 * icon and sets the register button from the username and password.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class WithoutCodePhoneWatcher implements TextWatcher {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodePhoneWatcher(WithoutVerificationCodeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String username = activity.usernameEdt.getText().toString();
        // An empty username hides the clear icon and disables registration.
        if (username.equals("")) {
            activity.usernameClearImg.setVisibility(View.GONE);
            activity.registerBtn.setEnabled(false);
        } else {
            activity.usernameClearImg.setVisibility(View.VISIBLE);
            //判断密码框中的内容
            String password = activity.passwordEdt.getText().toString();
            // Unlike WithoutCodePasswordWatcher, this path does not check the 6-character password
            // minimum. An 11-digit username with password "abc" enables the button until the
            // password field changes again.
            if (!password.equals("")) {
                // 纯数字的用户名按手机号处理，必须是11位
                if (username.length() != 11 && username.matches("[0-9]+")) {
                    activity.registerBtn.setEnabled(false);
                } else {
                    activity.registerBtn.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
