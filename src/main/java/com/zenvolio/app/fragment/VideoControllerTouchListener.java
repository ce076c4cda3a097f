package com.zenvolio.app.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows touches on the controller so taps don't toggle it via the holder.
 */
class VideoControllerTouchListener implements android.view.View.OnTouchListener {

    final VideoFragment fragment;

    VideoControllerTouchListener(VideoFragment videoFragment) {
        fragment = videoFragment;
    }

    // consumes touches so they do not reach the video holder
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
