/*
 * Runs contact search from the search box. Every text change first empties the filtered list.
 * Empty text restores the full list and the idle search UI. Non-empty text turns on search mode
 * and starts a ContactFilterTask in the background.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class ContactSearchWatcher implements TextWatcher {
    final ContactsChooseActivity activity;
    final View emptyView;

    ContactSearchWatcher(ContactsChooseActivity activity, View emptyView) {
        this.activity = activity;
        this.emptyView = emptyView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Cleared before either branch so an older match set never lingers; the filter task
        // refills it when it finishes.
        activity.filtered.clear();
        if (TextUtils.isEmpty(s)) {
            activity.sectionList.setEmptyView(emptyView);
            activity.adapter.setData(activity.allContacts);
            activity.searchInput.setCursorVisible(false);
            activity.clearButton.setVisibility(View.GONE);
            activity.searchTv.setVisibility(View.VISIBLE);
            activity.multiSelect = false;
            CommonUtils.getTopActivityName(activity);
        } else {
            activity.multiSelect = true;
            // A fresh blank View replaces the empty view while searching, so the regular empty
            // placeholder is not shown for a search.
            activity.sectionList.setEmptyView(new View(activity));
            activity.searchTv.setVisibility(View.GONE);
            activity.searchInput.setCursorVisible(true);
            activity.clearButton.setVisibility(View.VISIBLE);
            // With no contact list loaded there is nothing to match, so no task starts and the
            // adapter keeps its current data.
            if (activity.allContacts != null) {
                // Every keystroke starts its own task. A task discards its results if the box text
                // has changed by the time it finishes.
                ContactFilterTask filterTask = new ContactFilterTask(this, s);
                CommonUtils.executeAsyncTask(filterTask);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
