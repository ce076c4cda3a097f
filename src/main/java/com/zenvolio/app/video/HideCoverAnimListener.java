/*
 * Animator listener that sets the player's tipsText to GONE once its fade ends, so the hidden view
 * also leaves the layout.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideCoverAnimListener extends AnimatorListenerAdapter {
    final VideoDownloadCallback owner;

    HideCoverAnimListener(VideoDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.tipsText.setVisibility(View.GONE);
    }
}
