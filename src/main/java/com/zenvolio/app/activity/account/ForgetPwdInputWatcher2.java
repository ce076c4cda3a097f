/*
 * On each text change it re-reads all three forgot-password fields from the activity, ignoring the
 * changed text it is given. The submit button is enabled only when every field passes.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;

class ForgetPwdInputWatcher2 implements TextWatcher {
    final BusinessForgetPwdActivity activity;

    ForgetPwdInputWatcher2(BusinessForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String po = this.activity.newPasswordEdit.getText().toString();
        String pn = this.activity.phoneEdit.getText().toString();
        String code = this.activity.codeEdit.getText().toString();
        // The phone must be exactly 11 digits, the new password at least 6 characters and the code
        // exactly 4 characters. For example, a 10-digit phone keeps the button disabled whatever
        // else is typed.
        if (po.length() >= 6 && pn.length() == 11 && pn.matches("[0-9]+") && code.length() == 4) {
            this.activity.sendCodeBtn.setEnabled(true);
        } else {
            this.activity.sendCodeBtn.setEnabled(false);
        }
    }
}
