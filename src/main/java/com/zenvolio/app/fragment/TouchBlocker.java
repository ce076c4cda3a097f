/*
 * Touch listener that consumes every event, so touches on the view it is set on, the video
 * controller bar, go no further.
 */
package com.zenvolio.app.fragment;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    final VideoFragment2 videoFragment;

    TouchBlocker(VideoFragment2 videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
