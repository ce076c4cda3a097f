/*
 * Click handler for the send-to-friend item of the video options dialog: it passes the cover, the
 * VOD URL and the stored length to VideoFragment2.startSendToFriend, then closes the dialog.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

class SendToFriendListener implements View.OnClickListener {
    final VideoFragment2 videoFragment;
    final ListDialogBuilder dialog;

    SendToFriendListener(VideoFragment2 videoFragment, ListDialogBuilder dialog) {
        this.videoFragment = videoFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        VideoFragment2.startSendToFriend(videoFragment, videoFragment.video.getCover(), videoFragment.video.getVodM3u8(), videoFragment.videoLength);
        dialog.dismiss();
    }
}
