/*
 * Reacts to text typed into the fragment's search box. Non-empty text switches from the contacts
 * and browse panels to the search panel and result list, and copies the text into searchInput.
 * Empty text shows the hint, hides the box's cursor and closes the soft keyboard.
 */
package com.zenvolio.app.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class SearchBoxSyncTextWatcher implements  TextWatcher{
    final ContactsListFragment fragment;
    SearchBoxSyncTextWatcher(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = fragment.searchBox.getText().toString();
        if (!TextUtils.isEmpty(query)) {
            fragment.contactsPanel.setVisibility(View.GONE);
            fragment.searchPanel.setVisibility(View.VISIBLE);
            fragment.searchResultList.setVisibility(View.VISIBLE);
            fragment.browsePanel.setVisibility(View.GONE);
            fragment.searchInput.requestFocus();
            // Setting searchInput's text notifies any TextWatcher registered on it.
            fragment.searchInput.setText(query);
            // The selection goes after the copied text, so typing continues at its end.
            fragment.searchInput.setSelection(query.length());
            fragment.searchInput.setFocusable(true);
        } else {
            fragment.searchHint.setVisibility(View.VISIBLE);
            fragment.searchBox.setCursorVisible(false);
            fragment.searchBox.requestFocus();
            CommonUtils.hideSoftInput(fragment.getActivity());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

}
