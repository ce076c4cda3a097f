/*
 * Animator listener that sets the player's progressPanel to GONE once its fade ends, so the faded
 * panel stops taking up layout space.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideProgressAnimListener extends AnimatorListenerAdapter {
    final VideoDownloadCallback owner;

    HideProgressAnimListener(VideoDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.progressPanel.setVisibility(View.GONE);
    }
}
