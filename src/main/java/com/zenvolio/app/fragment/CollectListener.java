/*
 * Click handler for the collect item of the video options dialog: it collects the fragment's video
 * URL and cover with length 0 through VideoFragment2.startCollect, then closes the dialog.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

class CollectListener implements View.OnClickListener {
    final VideoFragment2 videoFragment;
    final ListDialogBuilder dialog;

    CollectListener(VideoFragment2 videoFragment, ListDialogBuilder dialog) {
        this.videoFragment = videoFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        VideoFragment2.startCollect(videoFragment, videoFragment.videoUrl, videoFragment.video.getCover(), 0);
        dialog.dismiss();
    }
}
