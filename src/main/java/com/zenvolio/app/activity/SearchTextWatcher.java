package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the chat history again each time the query text changes.
 */
class SearchTextWatcher implements TextWatcher {
    final ChatHistorySearchActivity activity;

    SearchTextWatcher(ChatHistorySearchActivity activity) {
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
        activity.searchMessages(s.toString());
    }
}
