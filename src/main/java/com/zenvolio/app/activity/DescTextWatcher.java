package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the confirm button only while the description differs from the one the screen opened
 * with; clearing it counts as a change.
 */
class DescTextWatcher implements TextWatcher {
    final EditClubDescActivity activity;
    private final String original;

    DescTextWatcher(EditClubDescActivity activity) {
        this.activity = activity;
        original = activity.descEdit.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.setNavigationRightEnable(!original.equals(s.toString()));
    }
}
