/*
 * Keeps the reset button in step with the new-password field. An empty password hides the clear
 * icon and disables the button, and any text shows the icon.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ForgetPwdInputWatcher implements TextWatcher {
    final ForgetPwdActivityV2 activity;

    ForgetPwdInputWatcher(ForgetPwdActivityV2 forgetPwdActivityV2) {
        this.activity = forgetPwdActivityV2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String password = activity.passwordEdt.getText().toString();
        if (password.equals("")) {
            activity.passwordClearView.setVisibility(View.GONE);
            activity.okButton.setEnabled(false);
            return;
        }
        activity.passwordClearView.setVisibility(View.VISIBLE);
        // While the code grid is empty the button is left as it was. Otherwise a password of 6 or
        // more characters enables it, so "abc12" disables it and "abc123" enables it.
        if (!activity.passwordGrid.getPassWord().equals("")) {
            if (password.length() < 6) {
                activity.okButton.setEnabled(false);
            } else {
                activity.okButton.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
