/*
 * When run, sets a VoiceImageView back to its fourth icon, index 3 of iconIds.
 */
package com.zenvolio.app.view;

class ImageResetTask implements Runnable {

    final VoiceImageView owner;

    ImageResetTask(VoiceImageView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setImageResource(owner.iconIds[3]);
    }
}
