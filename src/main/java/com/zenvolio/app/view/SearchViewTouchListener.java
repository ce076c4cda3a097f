/*
 * Puts SearchView into editing mode on any touch: it shows the clear button, hides the hint,
 * focuses the input with a visible cursor and opens the soft keyboard.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchViewTouchListener implements View.OnTouchListener {

    final SearchView searchView;

    SearchViewTouchListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        searchView.clearButton.setVisibility(View.VISIBLE);
        searchView.searchHintView.setVisibility(View.GONE);

        searchView.searchInput.setCursorVisible(true);
        searchView.searchInput.setFocusable(true);
        searchView.searchInput.requestFocus();

        InputMethodManager imm = (InputMethodManager) searchView.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchView.searchInput, 0);
        // Returning false lets the touched view still handle the event normally.
        return false;
    }
}
