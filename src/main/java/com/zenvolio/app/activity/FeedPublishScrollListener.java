/*
 * Shows or hides the publish screen's bottom bar as the content scrolls.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.OnScrollChangedListener;

class FeedPublishScrollListener implements OnScrollChangedListener {
    final FeedPublishActivity activity;

    FeedPublishScrollListener(FeedPublishActivity feedPublishActivity) {
        this.activity = feedPublishActivity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Scrolling toward the top (t falls, for example from 120 to 80) shows the bar and clears
        // the emoji flag. Any other change hides it unless the emoji panel is shown. INVISIBLE
        // keeps the bar's space in the layout.
        if (t < oldt) {
            this.activity.isEmojiPanelShown = false;
            this.activity.bottomBar.setVisibility(View.VISIBLE);
        } else if (!this.activity.isEmojiPanelShown) {
            this.activity.bottomBar.setVisibility(View.INVISIBLE);
        }
    }
}
