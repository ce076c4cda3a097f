/*
 * Drives a VoiceImageView's frame animation: each message shows the next icon of iconIds, cycling
 * through them by modulo, and then advances the frame counter.
 */
package com.zenvolio.app.view;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler {

    final VoiceImageView owner;

    AnimationHandler(VoiceImageView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.setImageResource(owner.iconIds[owner.frame
                % owner.iconIds.length]);
        owner.frame++;
    }
}
