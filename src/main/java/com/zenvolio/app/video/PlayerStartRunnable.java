/*
 * Wraps a call to the player activity's finishPlayback so that it can be run as a Runnable.
 */
package com.zenvolio.app.video;

class PlayerStartRunnable implements Runnable {
    final VideoPlayerActivity activity;

    PlayerStartRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishPlayback();
    }
}
