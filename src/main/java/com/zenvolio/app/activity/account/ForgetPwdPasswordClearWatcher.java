/*
 * Keeps the clear-password icon visible only while the new-password field has text. It then
 * applies the same whole-form check as the other forgot-password watchers to enable or disable the
 * submit button, reading every field from the activity on each change.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ForgetPwdPasswordClearWatcher implements TextWatcher {
    final BusinessForgetPwdActivity activity;

    ForgetPwdPasswordClearWatcher(BusinessForgetPwdActivity activity) {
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
        // GONE, rather than INVISIBLE, lets the icon give up its layout space while the password
        // is empty.
        if (TextUtils.isEmpty(po)) {
            this.activity.clearPasswordImg.setVisibility(View.GONE);
        } else {
            this.activity.clearPasswordImg.setVisibility(View.VISIBLE);
        }

        // This check must stay identical in ForgetPwdInputWatcher2 and ForgetPwdPhoneClearWatcher.
        // Otherwise the button state would depend on which field changed last. For example, an
        // 11-digit phone, a 6-character password and a 4-character code enable the button.
        if (po.length() >= 6 && pn.length() == 11 && pn.matches("[0-9]+") && code.length() == 4) {
            this.activity.sendCodeBtn.setEnabled(true);
        } else {
            this.activity.sendCodeBtn.setEnabled(false);
        }
    }
}
