/*
 * On each timer run, sends message 0 to the VoiceImageView's handler, moving the frame update onto
 * that handler's thread.
 */
package com.zenvolio.app.view;

import java.util.TimerTask;

class VoiceSampleTask  extends TimerTask{

    final VoiceImageView owner;

    VoiceSampleTask(VoiceImageView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
