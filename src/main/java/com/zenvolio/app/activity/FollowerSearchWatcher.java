/*
 * Reacts to each edit of MyFollowersActivity's search box. An empty box puts the full followers
 * list back into the adapter, and non-empty text starts searchRoles unless a search is already
 * running.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.view.ViewState;

class FollowerSearchWatcher implements TextWatcher{

	final MyFollowersActivity activity;

	FollowerSearchWatcher(MyFollowersActivity activity){
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.searchEdit.getText().toString().equals("")) {
			activity.adapter.setData(activity.followers);
			activity.adapter.notifyDataSetChanged();
			// Once the query is cleared, a pending refresh resets the footer to Idle.
			if(activity.pendingRefresh){
				activity.footer.setState(ViewState.Idle);
			}
		} else if (!activity.isSearching) {
			activity.searchRoles(
					activity.searchEdit.getText().toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
