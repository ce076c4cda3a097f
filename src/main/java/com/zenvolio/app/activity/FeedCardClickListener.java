/*
 * Click handler for a content card in the feed: each click passes the card captured at
 * construction to the activity's openCard method.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.FeedContentCard;

class FeedCardClickListener implements View.OnClickListener {

    final FeedDetailActivity activity;
    final FeedContentCard card;

    FeedCardClickListener(FeedDetailActivity activity, FeedContentCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        activity.openCard(card);
    }
}
