/*
 * Drives the club search from the edit box. After each change it strips spaces into
 * activity.keyword, then either searches at once or, if a request is outstanding, posts a search
 * for one second later. Emptying the box disables search, clears the results and brings back the
 * placeholder text view.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClubSearchTextWatcher implements TextWatcher {
    final SearchClubActivity activity;

    ClubSearchTextWatcher(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入之后，显示的结果
        activity.keyword = activity.searchEdit.getText().toString()
                .replaceAll(" ", "");
        if (!TextUtils.isEmpty(activity.keyword)) {
            activity.searchEnabled = true;
            // For example, typing "a" starts a search and sets pending. Typing "b" before the
            // reply arrives posts a ClubSearchRunnable, which one second later searches "ab".
            if (activity.pending) {
                activity.handler.postDelayed(new ClubSearchRunnable(this), 1000);
            } else {
                activity.pending = true;
                activity.searchClubs(activity.keyword);
            }
            activity.searchTextView.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchEdit.setCursorVisible(true);
        } else {
            // With searchEnabled false, ClubSearchResponseListener discards any reply still in
            // flight.
            activity.searchEnabled = false;
            activity.dismissProgress();
            activity.searchTextView.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.GONE);
            activity.clubs.clear();
            activity.adapter.notifyDataSetChanged();
            activity.searchEdit.setCursorVisible(false);
        }
    }
}
