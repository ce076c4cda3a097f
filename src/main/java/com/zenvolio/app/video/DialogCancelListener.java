/*
 * Resumes playback when a dialog is cancelled, but only if the listener was built with
 * resumeOnCancel true; otherwise cancelling does nothing.
 */
package com.zenvolio.app.video;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayerActivity activity;
    final boolean resumeOnCancel;

    DialogCancelListener(VideoPlayerActivity activity, boolean resumeOnCancel) {
        this.activity = activity;
        this.resumeOnCancel = resumeOnCancel;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // sendEmptyMessage only queues the message, so the handler runs after start() below, and
        // ProgressHandler sees the video playing and keeps reposting.
        if (resumeOnCancel) {
            // message 1 starts the progress updates
            activity.handler.sendEmptyMessage(1);
            activity.videoView.start();
            activity.updatePlayPauseIcon();
            activity.hideStatusBarAndNavigationBar();
        }
    }
}
