/*
 * Once the sound pool finishes loading, plays the activity's hint sound in an endless loop, at
 * full volume on the left channel and 0.3 on the right.
 */
package com.zenvolio.app.activity;

import android.media.SoundPool;

class LeidaSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final LeidaActivity activity;

    LeidaSoundLoadListener(LeidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
        soundPool.play(activity.hintSoundId, 1, 0.3f, 1, -1, 1);
    }
}
