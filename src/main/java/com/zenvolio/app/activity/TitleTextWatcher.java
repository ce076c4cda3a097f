/*
 * Works like ContentTextWatcher, but for the title field. A blank title disables the navigation
 * bar's right button, and a non-blank title enables it only if the content field is also
 * non-blank.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TitleTextWatcher implements TextWatcher {
    final WriteNewsInfoActivity activity;

    TitleTextWatcher(WriteNewsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If the title is filled but content is blank, the state is left as it is. For example,
        // typing "a" with empty content keeps the button disabled.
        if (this.activity.titleEdit.getText().toString().trim().equals("")) {
            this.activity.setNavigationRightEnable(false);
        } else if (!this.activity.contentEdit.getText().toString().trim().equals("")) {
            this.activity.setNavigationRightEnable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
