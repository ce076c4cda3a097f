/*
 * Collapses the comment input area on every scroll-state change of the list. It restores the
 * emotion button image, hides the emoji panel and hides the soft keyboard.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.AbsListView;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class CommentScrollListener implements AbsListView.OnScrollListener
{

	final OutDoorCommentActivity activity;
	
	CommentScrollListener(OutDoorCommentActivity activity) 
	{
		this.activity = activity;
	}
	
	/**
	 * Scroll positions are not used; only state changes matter here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
	{
		
	}

	/**
	 * Fires on each state change, so any drag or fling closes the panel and the keyboard, even if
	 * they were already closed.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		activity.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
		activity.emojiPanel.setVisibility(View.GONE);
		CommonUtils.hideSoftInput(activity);
	}

}
