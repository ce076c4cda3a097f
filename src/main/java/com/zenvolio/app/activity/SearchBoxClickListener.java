/*
 * Tapping the search box hides the placeholder text, shows the clear button and turns on the
 * cursor. This is the same state ClubSearchTextWatcher sets for non-empty input.
 */
package com.zenvolio.app.activity;

import android.view.View;

class SearchBoxClickListener implements View.OnClickListener {
    final SearchClubActivity activity;

    SearchBoxClickListener(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchTextView.setVisibility(View.GONE);
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.searchEdit.setCursorVisible(true);
    }
}
