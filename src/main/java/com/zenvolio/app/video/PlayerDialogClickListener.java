package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

/**
 * Sends the current video's thumbnail, url and length to a chat, then closes the list dialog.
 */
class PlayerDialogClickListener implements View.OnClickListener {
    final ListDialogBuilder dialog;
    final VideoPlayerActivity activity;

    PlayerDialogClickListener(VideoPlayerActivity activity, ListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.shareToChat(activity.thumbUrl, activity.url, activity.videoLength);

        dialog.dismiss();
    }
}
