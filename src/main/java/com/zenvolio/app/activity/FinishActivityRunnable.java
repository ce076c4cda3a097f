/*
 * Runnable that finishes the ChatActivity it holds when run.
 */
package com.zenvolio.app.activity;

class FinishActivityRunnable implements Runnable {
    final ChatActivity activity;

    FinishActivityRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
