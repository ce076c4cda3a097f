/*
 * Keeps the reset button in step with the verification-code grid, checked together with the
 * new-password field.
 */
package com.zenvolio.app.activity.account;

import com.jungly.gridpasswordview.GridPasswordView;

class PasswordInputListener implements GridPasswordView.OnPasswordChangedListener {
    final ForgetPwdActivityV2 activity;

    PasswordInputListener(ForgetPwdActivityV2 forgetPwdActivityV2) {
        this.activity = forgetPwdActivityV2;
    }

    @Override
    public void onInputFinish(String psw) {
    }

    @Override
    public void onTextChanged(String psw) {
        // Fewer than 4 code characters always disables the button. With 4 or more, the password
        // must be at least 6 characters, so code "1234" with "abc123" enables it and with "abc12"
        // does not.
        if (psw.length() < 4) {
            activity.okButton.setEnabled(false);
            return;
        }
        String password = activity.passwordEdt.getText().toString();
        if (password.equals("")) {
            activity.okButton.setEnabled(false);
        } else if (password.length() < 6) {
            activity.okButton.setEnabled(false);
        } else {
            activity.okButton.setEnabled(true);
        }
    }
}
