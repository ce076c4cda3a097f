package com.zenvolio.app.view;

import android.view.View;

/**
 * Hides the FeedPublishView whenever the view this listener is attached to is clicked.
 */
class FeedPublishClickListener implements View.OnClickListener {

    final FeedPublishView publishView;

    FeedPublishClickListener(FeedPublishView publishView) {
        this.publishView = publishView;
    }

    @Override
    public void onClick(View v) {
        publishView.hide();
    }
}
