/*
 * Runnable that hides ChatActivity's mentionView with GONE, removing it from the layout when run.
 */
package com.zenvolio.app.activity;

import android.view.View;

class HideVoiceViewRunnable implements Runnable {
    final ChatActivity activity;

    HideVoiceViewRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mentionView.setVisibility(View.GONE);
    }
}
