/*
 * Watches the feedback text box and restyles the navigation bar's confirm label after each change.
 * An empty box gets the inactive colour, and any other text gets the blue selector.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app880.R;

class SuggestTextWatcher implements TextWatcher {
    final SuggestSubmitActivity activity;

    SuggestTextWatcher(SuggestSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The activity's edit field is read directly rather than s. Whitespace-only text does not
        // equal the empty string, so it turns the label blue.
        if (activity.feedbackEdit.getText().toString().equals("")) {
            activity.setNavigationRightText("确定", activity.getResources().getColor(R.color.navigation_text_no_click), 0, 0);
        } else {
            activity.setNavigationRightText("确定", activity.getResources().getColorStateList(R.color.blue_selector), 0, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
