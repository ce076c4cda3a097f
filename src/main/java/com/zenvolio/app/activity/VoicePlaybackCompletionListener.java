/*
 * Completion callback for voice playback. It stops the speaker animation, then asks ChatActivity
 * for the next unread voice message after this one. If one exists, it plays it and marks it read
 * on screen, in memory and in the database.
 */
package com.zenvolio.app.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.view.VoiceImageView;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final ChatActivity activity;
    final VoiceImageView voiceView;
    final MessageObj message;

    VoicePlaybackCompletionListener(ChatActivity activity, VoiceImageView voiceView, MessageObj message) {
        this.activity = activity;
        this.voiceView = voiceView;
        this.message = message;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (voiceView != null) {
            voiceView.stopAnimation();
        }
        MessageObj obj = activity.findNextUnreadVoice(message);
        if (obj != null) {
            // The view is found by its tempID tag and is null when that row is not on screen;
            // playVoiceMessage receives it as it is.
            activity.playVoiceMessage(obj, (VoiceImageView) activity.
                    listView.findViewWithTag(obj.content.tempID));
            // The unread marker is tagged "unread" plus the tempID and is hidden only if its row
            // is currently displayed.
            ImageView unReadImg = (ImageView) activity.listView.findViewWithTag("unread"
                    + obj.content.tempID);
            if (unReadImg != null) {
                unReadImg.setVisibility(View.GONE);
            }
            obj.isUnRead = false;
            DbMessageManager.updateMessageRead(obj);
        }
    }
}
