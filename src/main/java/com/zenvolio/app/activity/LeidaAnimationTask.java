/*
 * Runnable that starts the stored animation on the activity's search icon when it runs, so that
 * the start can be posted or delayed.
 */
package com.zenvolio.app.activity;

import android.view.animation.Animation;

class LeidaAnimationTask implements Runnable {

    final LeidaActivity activity;
    final Animation animation;

    LeidaAnimationTask(LeidaActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        activity.searchIcon.startAnimation(animation);
    }
}
