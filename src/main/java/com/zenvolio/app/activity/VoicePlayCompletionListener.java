/*
 * Stops the voice view's animation in CollectActivity when media playback reaches its end.
 */
package com.zenvolio.app.activity;

import android.media.MediaPlayer;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {

    final CollectActivity activity;

    VoicePlayCompletionListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.voiceView.stopAnimation();
    }

}
