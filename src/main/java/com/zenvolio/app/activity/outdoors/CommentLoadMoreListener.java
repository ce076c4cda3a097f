/*
 * Loads the next page of older comments when the last row of the comment list comes into view,
 * using the footer state and the comment list held by the activity.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.view.ViewState;

class CommentLoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener
{

	final OutDoorCommentActivity activity;
	
	CommentLoadMoreListener(OutDoorCommentActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible()
	{
		// Skips the load while one is already running or the footer shows the end state. It also
		// skips when no comment is loaded, because there is then no last comment to page from.
		if (activity.footer.getState() != ViewState.Loading && activity.footer.getState() != ViewState.TheEnd
				&& activity.comments.size() > 0)
		{
			activity.footer.setState(ViewState.Loading);
			// The ctime of the last loaded comment is the paging cursor passed to loadComments.
			activity.loadComments(activity.comments.get(activity.comments.size() - 1).getCtime().longValue());
		}
	}

}
