/*
 * Ends the player on a media error. It sets RESULT_OK, opens MainActivity when extra_after_to_main
 * is true, then finishes. The finishRequested flag is shared with TouchFinishListener, so a second
 * error or a tap cannot repeat this.
 */
package com.zenvolio.app.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.zenvolio.app.activity.MainActivity;

class ErrorFinishListener implements MediaPlayer.OnErrorListener {
    final VideoPlayerActivity activity;

    ErrorFinishListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (!activity.finishRequested) {
            activity.finishRequested = true;
            activity.setResult(Activity.RESULT_OK);
            if (activity.getIntent().getBooleanExtra(
                    "extra_after_to_main", false)) {
                Intent intent = new Intent(
                        activity, MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
        // Returning true marks the error as handled, so the MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }

}
