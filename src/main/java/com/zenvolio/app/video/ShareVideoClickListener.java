package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

/**
 * Adds the current url, thumbnail and duration to the favorites, then closes the menu.
 */
class ShareVideoClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final ListDialogBuilder dialog;

    ShareVideoClickListener(VideoPlayerActivity activity, ListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The duration comes from the video view, so it reflects whatever the player currently
        // knows.
        activity.submitVideo(activity.url,
                activity.thumbUrl,
                activity.videoView.getDuration());

        dialog.dismiss();
        activity.hideStatusBarAndNavigationBar();
    }


}
