/*
 * Keeps the login button and the password clear icon in step with the typed text, and can put back
 * the last inserted text into the password field. onTextChanged saves what was inserted and works
 * out the button and icon state; afterTextChanged then uses the password field's tag as a one-shot
 * restore flag.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AccountTextWatcher implements TextWatcher {
    /**
     * The characters added by the latest change; set back to null after each change unless the
     * password field is tagged.
     */
    private CharSequence savedText;

    final ShopKeeperLoginActivity activity;

    AccountTextWatcher(ShopKeeperLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the tag before setText means any callback raised by that setText takes the else
        // branch, so the restore happens only once.
        if(activity.passwordEdit.getTag() != null) {
            activity.passwordEdit.setTag(null);
            activity.passwordEdit.setText(savedText);
            if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
                activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            }
        } else {
            savedText = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(count > 0) {
            savedText = s.subSequence(start, start + count);
        }
        // Under 6 characters the button is always disabled, and the clear icon is hidden only when
        // the field is empty.
        if(activity.passwordEdit.getText().toString().length() < 6) {
            if(activity.passwordEdit.getText().toString().length() == 0) {
                activity.passwordClearView.setVisibility(View.GONE);
            } else {
                activity.passwordClearView.setVisibility(View.VISIBLE);
            }
            activity.loginButton.setEnabled(false);
        } else {
            activity.passwordClearView.setVisibility(View.VISIBLE);
            String userName = activity.usernameEdit.getText().toString();
            if(!userName.equals("")) {
                // An all-digit username must be exactly 11 digits long, and any other username
                // needs an '@' that is not at either end. For example '1234567890' disables the
                // button, '12345678901' or 'a@b' enables it, and '@ab' disables it. An empty
                // username leaves the button unchanged.
                if((userName.length() != 11 && userName.matches("[0-9]+"))
                        || (!userName.matches("[0-9]+") && !userName.contains("@")) || userName.endsWith("@") || userName.startsWith("@")) {
                    activity.loginButton.setEnabled(false);
                } else {
                    activity.loginButton.setEnabled(true);
                }
            }
        }
    }
}
