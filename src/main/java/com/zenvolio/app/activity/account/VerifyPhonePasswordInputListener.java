/*
 * Watches the grid code input on VerifyPhoneActivity and enables the OK button only when both the
 * code and the passwordEdt text are valid. It mirrors VerifyPhoneTextWatcher, which reacts to the
 * other field.
 */
package com.zenvolio.app.activity.account;

class VerifyPhonePasswordInputListener implements com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener {
    final VerifyPhoneActivity activity;

    VerifyPhonePasswordInputListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String psw) {
        // 验证码至少四位
        if (psw.length() < 4) {
            activity.okBtn.setEnabled(false);
        } else {
            // Despite the variable name, this reads passwordEdt.
            String username = activity.passwordEdt.getText().toString();
            if (!username.equals("")) {
                // Example: code "1234" with "abcde" (5 chars) disables the button, while "abcdef"
                // enables it.
                if (username.length() < 6) {
                    activity.okBtn.setEnabled(false);
                } else {
                    activity.okBtn.setEnabled(true);
                }
            } else {
                activity.okBtn.setEnabled(false);
            }
        }
    }

    /**
     * Completion needs no action; the button state is already set in onTextChanged.
     */
    @Override
    public void onInputFinish(String psw) {

    }

}
