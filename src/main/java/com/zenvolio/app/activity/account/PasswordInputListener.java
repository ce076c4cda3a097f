package com.zenvolio.app.activity.account;

import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Callback from the grid code input: enables confirm only when the code has at least 4 characters
 * and the password at least 6.
 */
class PasswordInputListener implements GridPasswordView.OnPasswordChangedListener {
    final ForgetPwdActivityV2 activity;

    PasswordInputListener(ForgetPwdActivityV2 forgetPwdActivityV2) {
        this.activity = forgetPwdActivityV2;
    }

    /**
     * Intentionally left empty.
     */
    @Override
    public void onInputFinish(String str) {
    }

    @Override
    public void onTextChanged(String str) {
        if (str.length() < 4) {
            activity.okButton.setEnabled(false);
            return;
        }
        String obj = activity.passwordEdt.getText().toString();
        if (obj.equals("")) {
            activity.okButton.setEnabled(false);
        } else if (obj.length() < 6) {
            activity.okButton.setEnabled(false);
        } else {
            activity.okButton.setEnabled(true);
        }
    }
}
