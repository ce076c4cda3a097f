/*
 * Watches the registration password text. It shows the clear icon while the password is non-empty
 * and decides whether the OK button is enabled. RegisterPasswordInputListener applies the matching
 * check when the grid code changes.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterInputWatcher implements TextWatcher {
    final BusinessRegisterActivity activity;

    RegisterInputWatcher(BusinessRegisterActivity activity) {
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
        String po = this.activity.passwordEdit.getText().toString();
        if (po.equals("")) {
            this.activity.clearPasswordImg.setVisibility(View.GONE);
            this.activity.okBtn.setEnabled(false);
        } else {
            this.activity.clearPasswordImg.setVisibility(View.VISIBLE);
            // This branch checks only that the grid code is non-empty, not its length. With a
            // non-empty code, a password of 6 or more characters enables OK and a shorter one
            // disables it. With an empty code, the button is left as it was.
            if (!this.activity.passwordGrid.getPassWord().equals("")) {
                if (po.length() >= 6) {
                    this.activity.okBtn.setEnabled(true);
                } else {
                    this.activity.okBtn.setEnabled(false);
                }
            }
        }
    }
}
