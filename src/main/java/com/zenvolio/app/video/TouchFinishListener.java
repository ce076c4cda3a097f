/*
 * Closes the player when a touch on its view lifts. On ACTION_UP it pauses the video, sets
 * RESULT_OK, opens MainActivity if extra_after_to_main is true, and finishes. finishRequested is
 * shared with ErrorFinishListener, so repeated taps or a later error cannot do this twice.
 */
package com.zenvolio.app.video;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.activity.MainActivity;

class TouchFinishListener implements View.OnTouchListener {
    final VideoPlayerActivity activity;

    TouchFinishListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!activity.finishRequested) {
                    activity.finishRequested = true;
                    activity.videoView.pause();
                    activity.setResult(Activity.RESULT_OK);
                    if (activity.getIntent().getBooleanExtra(
                            "extra_after_to_main", false)) {
                        Intent intent = new Intent(activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                }
                break;

        }
        // Consuming every event, including ACTION_DOWN, is what lets the view receive the later
        // ACTION_UP; it also stops any other touch handling on the view.
        return true;
    }
}
