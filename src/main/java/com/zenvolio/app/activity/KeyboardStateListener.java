/*
 * Reacts to keyboard state changes from the comment layout; only the hide index is handled, and
 * other index values are ignored.
 */
package com.zenvolio.app.activity;

import android.os.Handler;

import com.zenvolio.app.view.KeyboardLayout;
import com.zenvolio.app.view.OnAdvIndexChangedListener;

class KeyboardStateListener implements OnAdvIndexChangedListener {

    final FeedDetailActivity activity;

    KeyboardStateListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case KeyboardLayout.KEYBOARD_HIDE: // restore the action panel unless the emoji panel is showing
                activity.commentEdit.setFocusable(true);
                if (!activity.emojiPanelShown) {
                    // Handler() binds to the calling thread's looper, so the panel toggle runs
                    // after the current callback finishes.
                    new Handler().post(new ShowActionPanelRunnable(this));
                }
                // Clearing the flag means the next hide restores the action panel unless the flag
                // is set again first.
                activity.emojiPanelShown = false;
                activity.resetReplyTarget(true);
                break;
        }
    }
}
