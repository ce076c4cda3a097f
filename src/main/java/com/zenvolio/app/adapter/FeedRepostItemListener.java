package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

/**
 * "Repost" in a feed's menu: opens the publish screen with the feed to repost; the new post is
 * announced to the timelines when it is sent.
 */
class FeedRepostItemListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final ListDialogBuilder dialog;
    final MyFeed feed;

    FeedRepostItemListener(FeedAdapter adapter, ListDialogBuilder dialog, MyFeed feed) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(adapter.activity, FeedPublishActivity.class);
        intent.putExtra("from", "from_repost");
        intent.putExtra("feed_string", JsonUtils.toJson(feed));
        adapter.activity.startActivity(intent);
    }
}
