/*
 * Enables the publish screen's right navigation button whenever there is something to send.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FeedPublishTextWatcher implements TextWatcher {
    final FeedPublishActivity activity;

    FeedPublishTextWatcher(FeedPublishActivity feedPublishActivity) {
        this.activity = feedPublishActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The button is disabled only when there are no images, the text is empty and publishType
        // is not 3, 5, 6 or 8. For example, type 5 with empty text stays enabled.
        if (this.activity.imagePaths.size() == 0 && this.activity.publishType != 3 && editable.length() == 0 && this.activity.publishType != 5 && this.activity.publishType != 6 && this.activity.publishType != 8) {
            this.activity.setNavigationRightEnable(false);
        } else {
            this.activity.setNavigationRightEnable(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
