package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Enables the confirm button only while the announcement text differs from the text the field
 * held when the watcher was attached.
 */
class AnnouncementTextWatcher implements TextWatcher {
    final NavigationBarActivity activity;
    private final String original;

    AnnouncementTextWatcher(PublishCircleActivity activity) {
        this(activity, activity.announcementEditText);
    }

    AnnouncementTextWatcher(WriteCirCleAnnouncementActivity activity) {
        this(activity, activity.contentEdit);
    }

    private AnnouncementTextWatcher(NavigationBarActivity activity, EditText edit) {
        this.activity = activity;
        original = edit.getText().toString();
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
