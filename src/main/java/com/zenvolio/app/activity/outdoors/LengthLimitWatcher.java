/*
 * Watches the comment box and shows a toast once its text, ignoring spaces, reaches 240
 * characters.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.CommonUtils;

class LengthLimitWatcher implements TextWatcher {
    final OutdoorDetailActivity activity;

    LengthLimitWatcher(OutdoorDetailActivity activity) {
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
        // The check reads the activity's commentEditText rather than s and only warns; it does not
        // trim the text. Example: 230 letters plus 20 spaces count as 230, so no toast.
        if (activity.commentEditText.getText().toString().replace(" ", "").length() >= 240) {
            CommonUtils.showToast(activity.getApplicationContext(), "最多可输入240个字");
        }
    }
}
