/*
 * Handles pull-to-refresh on the comment list by setting hasMore back to true and reloading
 * comments through the activity, starting one past commentDate.
 */
package com.zenvolio.app.activity.outdoors;

import android.widget.ListView;

class CommentRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>
{

	final OutDoorCommentActivity activity;
	
	CommentRefreshListener(OutDoorCommentActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
	{
		activity.hasMore = true;
		// A commentDate of 0 means no date is stored, so the load starts from 0. Otherwise it asks
		// from one past it, so a stored 1000 requests from 1001.
		if (activity.commentDate != 0)
		{
			activity.loadComments(activity.commentDate + 1);
		}
		else
		{
			activity.loadComments(0);
		}
	}

}
