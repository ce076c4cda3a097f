/*
 * Reacts to each edit in SearchView's input. An empty box hides the cursor and the clear button,
 * shows the hint and reports onSearchCleared; any other text is reported through
 * onSearchTextChanged.
 */
package com.zenvolio.app.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchView searchView;

    SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = searchView.searchInput.getText().toString();
        // Text made only of whitespace counts as non-empty, because TextUtils.isEmpty checks only
        // length.
        if (TextUtils.isEmpty(text)) {
            searchView.searchInput.setCursorVisible(false);
            searchView.clearButton.setVisibility(View.GONE);
            searchView.searchHintView.setVisibility(View.VISIBLE);

            // The listener is optional; with none set, only the view state changes.
            if (searchView.searchListener != null) {
                searchView.searchListener.onSearchCleared();
            }
        } else {
            if (searchView.searchListener != null) {
                searchView.searchListener.onSearchTextChanged(s.toString());
            }
        }
    }

}
