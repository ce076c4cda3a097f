/*
 * Reacts to changes in the registration grid code. The OK button is enabled only when the code has
 * at least 4 characters and the password field holds at least 6.
 */
package com.zenvolio.app.activity.account;

class RegisterPasswordInputListener implements com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener {
    final BusinessRegisterActivity activity;

    RegisterPasswordInputListener(BusinessRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String code) {
        // For example, code "123" disables OK whatever the password is. Code "1234" with the
        // 5-character password "abc12" also disables it, and with "abc123" it enables it.
        if (code.length() < 4) {
            this.activity.okBtn.setEnabled(false);
        } else {
            String po = this.activity.passwordEdit.getText().toString();
            if (!po.equals("")) {
                if (po.length() >= 6) {
					this.activity.okBtn.setEnabled(true);
                } else {
                    this.activity.okBtn.setEnabled(false);
                }
            } else {
                this.activity.okBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void onInputFinish(String code) {
    }
}
