/*
 * Filters the fragment's contacts by the text in searchInput. Empty text clears the results,
 * returns to the contacts and browse panels, and empties searchBox. Other text collects each
 * contact whose nickname contains the query, ignoring case, then refreshes the search adapter and
 * resizes the result list.
 */
package com.zenvolio.app.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.ListViewHeightAdjuster;

import java.util.Iterator;
import java.util.Set;

class SearchFilterTextWatcher implements TextWatcher{
    final ContactsListFragment fragment;
    SearchFilterTextWatcher(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = fragment.searchInput.getText().toString();
        if (TextUtils.isEmpty(query)) {
            fragment.searchResultList.setVisibility(View.GONE);
            fragment.searchPanel.setVisibility(View.GONE);
            fragment.contactsPanel.setVisibility(View.VISIBLE);
            fragment.searchResults.clear();
            fragment.browsePanel.setVisibility(View.VISIBLE);
            // Setting searchBox to empty notifies any TextWatcher registered on it.
            fragment.searchBox.setText("");
        } else {
            fragment.searchResultList.setVisibility(View.VISIBLE);
            fragment.searchResultHeader.setVisibility(View.VISIBLE);
            Set<String> names = fragment.contactsByName.keySet();
            // Results are rebuilt from scratch on each change, so a narrower query never keeps an
            // earlier match.
            fragment.searchResults.clear();
            // case-insensitive match on nickname
            Iterator iter = names.iterator();
            while (iter.hasNext()) {
                // Example: the query "an" matches the keys "Dana" and "ANNA" but not "Bob"; result
                // order follows the key set's iteration order.
                String key = (String) iter.next();
                if (key.toLowerCase().contains(query.toLowerCase())) {
                    fragment.searchResults.add(fragment.contactsByName.get(key));
                }
            }
            fragment.searchAdapter.notifyDataSetChanged();
            ListViewHeightAdjuster.setListViewHeight(fragment.searchResultList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }
}
