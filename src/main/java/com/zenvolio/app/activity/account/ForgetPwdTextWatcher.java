package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app880.R;

/**
 * Validates the account field for password recovery and switches the input background.
 */
class ForgetPwdTextWatcher implements TextWatcher {
    final ForgetPwdActivity activity;

    ForgetPwdTextWatcher(ForgetPwdActivity forgetPwdActivity) {
        this.activity = forgetPwdActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj = activity.usernameEdt.getText().toString();
        if (obj.equals("")) {
            activity.usernameClearView.setVisibility(View.GONE);
            activity.okButton.setEnabled(false);
            activity.usernameEdt.setBackgroundResource(R.drawable.input_normal);
            return;
        }
        activity.usernameClearView.setVisibility(View.VISIBLE);
        activity.usernameEdt.setBackgroundResource(R.drawable.skin_input_bg_focus);
        // Accept an 11-digit number or text with an inner '@'
        if (obj.length() != 11 && obj.matches("[0-9]+") || !obj.matches("[0-9]+") && !obj.contains("@") || obj.endsWith("@")
                || obj.startsWith("@")) {
            activity.okButton.setEnabled(false);
        } else {
            activity.okButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
