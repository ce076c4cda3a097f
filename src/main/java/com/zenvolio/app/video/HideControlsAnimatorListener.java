/*
 * Sets the activity's shared controlState to Hide when the animator it is attached to ends;
 * HideControlsCompletionListener checks that state.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideControlsAnimatorListener extends AnimatorListenerAdapter {

    final VideoPlayerActivity activity;

    HideControlsAnimatorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.controlState = ControlVisibility.Hide;
    }

}
