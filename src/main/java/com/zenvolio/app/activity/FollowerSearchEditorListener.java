/*
 * Starts a follower search when the keyboard action key is pressed in the search box, unless a
 * search is already running or the box is empty.
 */
package com.zenvolio.app.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class FollowerSearchEditorListener implements TextView.OnEditorActionListener{

	final MyFollowersActivity activity;

	FollowerSearchEditorListener(MyFollowersActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(!activity.isSearching && !activity.searchEdit.getText().toString().equals("")){
			activity.searchRoles(activity.searchEdit.getText().toString());
		}
		// Returns true even when no search starts, so the action is always consumed.
		return true;
	}
}
