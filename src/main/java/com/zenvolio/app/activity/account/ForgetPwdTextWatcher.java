/*
 * Checks the username on the forgot-password screen as it is typed, and toggles the clear icon,
 * the field background and the OK button to match.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app880.R;

class ForgetPwdTextWatcher implements TextWatcher {
    final ForgetPwdActivity activity;

    ForgetPwdTextWatcher(ForgetPwdActivity forgetPwdActivity) {
        this.activity = forgetPwdActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String username = activity.usernameEdt.getText().toString();
        if (username.equals("")) {
            activity.usernameClearView.setVisibility(View.GONE);
            activity.okButton.setEnabled(false);
            // Empty input goes back to the normal background, and any text switches to the focus
            // background below.
            activity.usernameEdt.setBackgroundResource(R.drawable.input_normal);
            return;
        }
        activity.usernameClearView.setVisibility(View.VISIBLE);
        activity.usernameEdt.setBackgroundResource(R.drawable.skin_input_bg_focus);
        // Accept an 11-digit number or text with an inner '@'
        if (username.length() != 11 && username.matches("[0-9]+") || !username.matches("[0-9]+") && !username.contains("@") || username.endsWith("@")
                || username.startsWith("@")) {
            // Rejected examples are "1380013" (digits but not 11 of them), "alice" (neither all
            // digits nor containing '@') and "x@" (ends with '@'). "13800138000" and "a@b" enable
            // the button.
            activity.okButton.setEnabled(false);
        } else {
            activity.okButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
