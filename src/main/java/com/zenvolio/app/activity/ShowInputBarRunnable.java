/*
 * Runnable that makes ChatActivity's emojiconsView visible when run; it changes nothing else.
 */
package com.zenvolio.app.activity;

import android.view.View;

class ShowInputBarRunnable implements Runnable {
    final ChatActivity activity;

    ShowInputBarRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiconsView.setVisibility(View.VISIBLE);
    }
}
