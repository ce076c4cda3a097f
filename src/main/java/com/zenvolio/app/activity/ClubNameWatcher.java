package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the create button only while a logo, a location and a non-empty name are all set.
 */
class ClubNameWatcher implements TextWatcher {
    final CreateCircleActivity activity;

    ClubNameWatcher(CreateCircleActivity activity) {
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
        activity.setNavigationRightEnable(!TextUtils.isEmpty(activity.logoPath)
                && !TextUtils.isEmpty(activity.locationName) && s.length() > 0);
    }
}
