/*
 * Switches the feed detail screen to its forward input: it shows the forward check row, hides the
 * action panel and opens the soft keyboard.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class FeedDetailShowTask implements Runnable {

    final FeedDetailActivity activity;

    FeedDetailShowTask(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.actionPanel).setVisibility(View.GONE);
        CommonUtils.showSoftInput(activity);
    }
}
