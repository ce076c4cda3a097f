/*
 * Starts the like list activity for the feed id held in the clicked view's tag. The adapter shares
 * one instance across views, so the id comes from the view, not from this object.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.LikeListActivity;

class LikeListClickListener implements View.OnClickListener {

    final FeedDetailAdapter adapter;

    LikeListClickListener(FeedDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The tag must be a Long; any other type fails the cast.
        long id = (long) view.getTag();
        Intent intent = new Intent(adapter.activity, LikeListActivity.class);
        intent.putExtra("feed_id", id);
        adapter.activity.startActivity(intent);
    }
}
