/*
 * Runnable that shows the list's refresh indicator only while followers is empty, and skips the
 * call when listView is null.
 */
package com.zenvolio.app.activity;

class FollowersRefreshTask implements Runnable{

	final MyFollowersActivity activity;

	FollowersRefreshTask(MyFollowersActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.listView != null){
			activity.listView.setRefreshing(activity.followers.size()==0);
		}
	}
}
