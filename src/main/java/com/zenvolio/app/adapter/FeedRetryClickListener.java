/*
 * Handles the tap on a feed row's action control. A local feed only gets a toast, whose text
 * depends on whether sending failed or is still in progress. For any other feed, it makes the
 * tapped item the adapter's currentFeed and opens the adapter's more dialog.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.util.CommonUtils;

class FeedRetryClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final MyFeed feed;

    FeedRetryClickListener(FeedAdapter adapter, MyFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        if (this.feed.isLocalFeed()) {
            if (this.feed.isSendingFailure()) {
                CommonUtils.showToast(this.adapter.activity, "请重发");
            } else {
                CommonUtils.showToast(this.adapter.activity, "动态发送中");
            }
            return;
        }
        // The clicked view must carry its list position as an Integer tag. The item is fetched
        // again by that position instead of using the feed field.
        int position = (Integer) v.getTag();
        this.adapter.currentFeed = this.adapter.getItem(position);
        this.adapter.showMoreDialog();
    }
}
