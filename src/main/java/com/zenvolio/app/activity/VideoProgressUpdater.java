/*
 * Progress callback for one video message. It finds the progress bar tagged "video_progress" plus
 * the tempID in the chat list and sets its value; completion and error do nothing.
 */
package com.zenvolio.app.activity;

import android.widget.ProgressBar;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.Callback;

class VideoProgressUpdater implements Callback {
    final ChatActivity activity;
    final MessageObj message;

    VideoProgressUpdater(ChatActivity activity, MessageObj messageObj) {
        this.activity = activity;
        this.message = messageObj;
    }

    @Override
    public void onProgress(int percent) {
        ProgressBar progressBar = (ProgressBar) this.activity.listView.findViewWithTag("video_progress" + this.message.content.tempID);
        // findViewWithTag gives null when no view in the list carries that tag, and then the
        // update is skipped.
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
    }
}
