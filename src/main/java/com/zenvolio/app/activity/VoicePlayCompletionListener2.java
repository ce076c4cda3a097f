/*
 * When the collected voice clip finishes playing, stops the voice view's animation. voiceView must
 * already have been set by the type 3 branch of CollectDetailHandler.
 */
package com.zenvolio.app.activity;

import android.media.MediaPlayer;

class VoicePlayCompletionListener2 implements MediaPlayer.OnCompletionListener {

    final CollectDetailActivity activity;

    VoicePlayCompletionListener2(CollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.voiceView.stopAnimation();
    }
}
