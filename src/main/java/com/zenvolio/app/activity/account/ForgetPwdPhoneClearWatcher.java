/*
 * Keeps the clear-phone icon visible only while the phone field has text. It then repeats the
 * forgot-password form check to enable or disable the submit button, reading every field from the
 * activity rather than the changed text.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ForgetPwdPhoneClearWatcher implements TextWatcher {
    final BusinessForgetPwdActivity activity;

    ForgetPwdPhoneClearWatcher(BusinessForgetPwdActivity activity) {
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
        // GONE, rather than INVISIBLE, lets the icon give up its layout space while the phone is
        // empty.
        if (TextUtils.isEmpty(pn)) {
            this.activity.clearPhoneImg.setVisibility(View.GONE);
        } else {
            this.activity.clearPhoneImg.setVisibility(View.VISIBLE);
        }

        // The check must match the other two forgot-password watchers. For example, "1381234567a"
        // fails the digits-only match even though its length is 11, so the button stays disabled.
        if (po.length() >= 6 && pn.length() == 11 && pn.matches("[0-9]+") && code.length() == 4) {
            this.activity.sendCodeBtn.setEnabled(true);
        } else {
            this.activity.sendCodeBtn.setEnabled(false);
        }
    }
}
