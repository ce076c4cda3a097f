/*
 * Watches the nickname field on CreateRoleActivity so the OK button is enabled exactly while the
 * nickname is non-empty.
 */
package com.zenvolio.app.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RoleNameWatcher implements TextWatcher {
    final CreateRoleActivity activity;

    RoleNameWatcher(CreateRoleActivity createRoleActivity) {
        this.activity = createRoleActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s, so the state follows the current text; a single space
        // counts as text and enables the button.
        if (activity.nicknameEdt.getText().toString().equals("")) {
            // The clear icon shows only while there is text.
            activity.nicknameClearView.setVisibility(View.GONE);
            activity.okButton.setEnabled(false);
            return;
        }
        activity.nicknameClearView.setVisibility(View.VISIBLE);
        activity.okButton.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
