/*
 * Deferred UI step posted on keyboard hide: it hides the reply input area and shows the action
 * panel again, reversing the toggle ReplyClickListener makes.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app880.R;

class ShowActionPanelRunnable implements Runnable {

    final KeyboardStateListener listener;

    ShowActionPanelRunnable(KeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.findViewById(R.id.llForwardCheck).setVisibility(View.GONE);
        listener.activity.findViewById(R.id.actionPanel).setVisibility(View.VISIBLE);
    }
}
