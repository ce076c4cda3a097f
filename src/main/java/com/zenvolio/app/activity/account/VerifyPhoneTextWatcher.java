/*
 * Watches passwordEdt on VerifyPhoneActivity. It toggles the clear icon and enables the OK button
 * only when both password and code are entered.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VerifyPhoneTextWatcher implements TextWatcher {
    final VerifyPhoneActivity activity;

    VerifyPhoneTextWatcher(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads passwordEdt itself rather than the callback's CharSequence.
        String username = activity.passwordEdt.getText().toString();

        if (username.equals("")) {
            activity.passwordClearImg.setVisibility(View.GONE);
            activity.okBtn.setEnabled(false);
        } else {
            activity.passwordClearImg.setVisibility(View.VISIBLE);
            //判断验证码框中的内容
            if (!activity.passwordView.getPassWord().equals("")) {
                if (username.length() < 6) {
                    activity.okBtn.setEnabled(false);
                } else {
                    activity.okBtn.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
