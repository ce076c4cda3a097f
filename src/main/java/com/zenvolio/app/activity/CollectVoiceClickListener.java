/*
 * Toggles voice playback for a collected voice item. A tap stops the activity's player and the
 * voice animation while audio is playing; otherwise it asks the activity to play the item's voice
 * URL.
 */
package com.zenvolio.app.activity;

import android.view.View;

class CollectVoiceClickListener implements View.OnClickListener {

    final CollectDetailHandler parent;

    CollectVoiceClickListener(CollectDetailHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (parent.activity.player != null && parent.activity.player.isPlaying()) {
            parent.activity.player.stop();
            parent.activity.voiceView.stopAnimation();
        } else {
            parent.activity.playVoice(parent.activity.collect.getVoiceUrl());
        }
    }

}
