/*
 * Watches the password field. Under six characters the login button is disabled; from six on it
 * applies the same account rule as BuyerLoginAccountWatcher. While the field carries a tag, the
 * first edit replaces its whole text with only the characters that edit inserted.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class BuyerLoginPasswordWatcher implements TextWatcher {
    /**
     * Characters inserted by the latest edit. Set in onTextChanged, read in afterTextChanged and
     * reset to null after every untagged edit.
     */
    private CharSequence temp;
    final BuyerLoginActivity activity;

    BuyerLoginPasswordWatcher(BuyerLoginActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count > 0) {
            this.temp = s.subSequence(start, start + count);
        }
        if (this.activity.passwordEdit.getText().toString().length() < 6) {
            this.activity.loginButton.setEnabled(false);
            if (this.activity.passwordEdit.getText().toString().length() == 0) {
                this.activity.passwordClearImg.setVisibility(View.GONE);
            } else {
                this.activity.passwordClearImg.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.passwordClearImg.setVisibility(View.VISIBLE);
            String accuont = this.activity.usernameEdit.getText().toString();
            if (!accuont.equals("")) {
                if ((accuont.length() == 11 || !accuont.matches("[0-9]+")) && (accuont.matches("[0-9]+") || accuont.contains("@")) && !accuont.endsWith("@") && !accuont.startsWith("@")) {
                    this.activity.loginButton.setEnabled(true);
                } else {
                    this.activity.loginButton.setEnabled(false);
                }
            }
        }
    }

    public void afterTextChanged(Editable s) {
        // The tag is cleared before setText, so the change that setText fires runs the untagged
        // path. Example: typing x into a tagged field leaves just x; a deletion leaves temp null,
        // so the field empties.
        if (this.activity.passwordEdit.getTag() != null) {
            this.activity.passwordEdit.setTag(null);
            this.activity.passwordEdit.setText(this.temp);
            if (!TextUtils.isEmpty(this.activity.passwordEdit.getText().toString())) {
                this.activity.passwordEdit.setSelection(this.activity.passwordEdit.getText().toString().length());
                return;
            }
            return;
        }
        this.temp = null;
    }
}
