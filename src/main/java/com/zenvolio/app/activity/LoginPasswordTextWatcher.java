/*
 * Enables the login button once the password has at least six characters and the account passes
 * the same format rule as the account watcher. It can also restore the password after a tagged
 * change. onTextChanged remembers the inserted characters; afterTextChanged, when passwordEdit
 * carries a tag, clears the tag, sets those characters as the whole text and moves the cursor to
 * the end.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginPasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;
    private CharSequence lastRemoved;

    LoginPasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count > 0){
            // Only insertions update lastRemoved: typing a at position 3 stores a, while a pure
            // deletion leaves the previous value.
            lastRemoved = s.subSequence(start, start + count);
        }
        if (activity.passwordEdit.getText().toString().length() < 6) {
            activity.loginButton.setEnabled(false);
        } else {
            String account = activity.usernameEdit.getText().toString();
            if (!account.equals("")) {
                if ((account.length() == 11 || !account.matches("[0-9]+"))
                        && (account.matches("[0-9]+") || account.contains("@"))
                        && !account.endsWith("@") && !account.startsWith("@")) {
                    activity.loginButton.setEnabled(true);
                } else {
                    activity.loginButton.setEnabled(false);
                }
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (activity.passwordEdit.getTag() != null){
            // The tag is cleared before setText because setText fires this watcher again; that
            // nested call then takes the else branch instead of restoring once more.
            activity.passwordEdit.setTag(null);
            activity.passwordEdit.setText(lastRemoved);
            if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString())){
                activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            }
        }else {
            lastRemoved = null;
        }
    }
}
