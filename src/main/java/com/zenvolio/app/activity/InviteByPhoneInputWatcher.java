/*
 * Keeps the invite-by-phone send button in step with the phone field: an empty field shows the
 * normal background and disables sending, while any text shows the focused background and enables
 * it.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app880.R;

class InviteByPhoneInputWatcher implements TextWatcher {

    final InviteByPhoneActivity activity;

    InviteByPhoneInputWatcher(InviteByPhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked, so any non-empty text, even a single space, enables the send
        // button.
        if (s.length() == 0) {
            activity.phoneInput.setBackgroundResource(R.drawable.input_normal);
            activity.sendButton.setEnabled(false);
        } else {
            activity.phoneInput.setBackgroundResource(R.drawable.skin_input_bg_focus);
            activity.sendButton.setEnabled(true);
        }
    }
}
