/*
 * Progress callback for one video message's upload. Each progress call makes the tagged bar and
 * its sibling cancel button visible, then sets the bar's value. Completion or error reports
 * success or failure to updateSendStatus by tempID and id, then refreshes the list.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.Callback;
import com.zenvolio.app880.R;

class VideoUploadCallback implements Callback {
    final ChatActivity activity;
    final MessageObj message;

    VideoUploadCallback(ChatActivity activity, MessageObj messageObj) {
        this.activity = activity;
        this.message = messageObj;
    }

    @Override
    public void onProgress(int percent) {
        try {
            View progress = this.activity.listView.findViewWithTag("video_progress" + this.message.content.tempID);
            if (progress != null) {
                // The bar and its cancel button are shown when the first
                // progress arrives.
                progress.setVisibility(View.VISIBLE);
                // The cancel button is looked up in the bar's parent view, so it must sit in the
                // same container as the bar.
                View cancel = ((View) progress.getParent()).findViewById(R.id.cancel_upload);
                if (cancel != null) {
                    cancel.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This lookup is outside the try, so the value is still set even if showing the cancel
        // button threw.
        ProgressBar progressBar = (ProgressBar) this.activity.listView.findViewWithTag("video_progress" + this.message.content.tempID);
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }

    @Override
    public void onComplete() {
        // true marks the upload done; onError below passes false with the same ids.
        this.activity.updateSendStatus(this.message.content.tempID, this.message.id, true);
        this.activity.notifyListRefresh();
    }

    @Override
    public void onError() {
        this.activity.updateSendStatus(this.message.content.tempID, this.message.id, false);
        this.activity.notifyListRefresh();
    }
}
