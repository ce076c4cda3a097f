/*
 * Drives friend search as the user types: non-empty input switches the screen into search mode and
 * starts a nickname search, while empty input restores the idle layout. It shares state with the
 * activity and the response listeners: enabled tells the response listener whether results may
 * still be shown, and searchFlag marks a request in flight, set here and cleared by the response
 * and error listeners.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class InsertFriendSearchWatcher implements TextWatcher {

    final InsertFriendActivity activity;

    InsertFriendSearchWatcher(InsertFriendActivity activity) {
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
        String inputItem = activity.searchInput.getText().toString();
        if (!TextUtils.isEmpty(inputItem)) {
            activity.enabled = true;
            activity.searchInput.setCursorVisible(true);
            activity.clearView.setVisibility(View.VISIBLE);
            activity.insertSearchView.setVisibility(View.GONE);
            activity.searchResultView.setText("");
            activity.searchResultView.setVisibility(View.VISIBLE);

            // Spaces are stripped, so input made only of spaces, such as two blanks, gives an
            // empty keyword and takes the toast branch.
            activity.keyword = activity.searchInput.getText().toString().replaceAll(" ", "");

            if (!TextUtils.isEmpty(activity.keyword)) {
                // A search is already running: retry after a short delay
                if (activity.searchFlag) {
                    // The retry reads the keyword when it fires, so quick edits each post their
                    // own retry, but every one of them searches the latest text.
                    activity.handler.postDelayed(new InsertFriendSearchDelayTask(this), 1000);
                } else {
                    activity.searchFlag = true;
                    activity.searchFriends(activity.keyword);
                }
            } else {
                CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.enter_search_content));
            }

        } else {
            // Clearing enabled makes any search response that arrives later ignore its results.
            activity.enabled = false;
            activity.clearView.setVisibility(View.GONE);
            activity.insertSearchView.setVisibility(View.VISIBLE);
            activity.searchInput.setCursorVisible(false);
            activity.searchResultView.setVisibility(View.GONE);
            activity.nextView.setVisibility(View.VISIBLE);
            activity.friendsListContainer.setVisibility(View.GONE);
        }
    }
}
