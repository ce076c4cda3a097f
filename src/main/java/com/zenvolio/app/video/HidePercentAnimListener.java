/*
 * Animator listener that sets the player's progressText to GONE once its fade ends, removing the
 * transparent label from the layout.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePercentAnimListener extends AnimatorListenerAdapter {
    final VideoDownloadCallback owner;

    HidePercentAnimListener(VideoDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.progressText.setVisibility(View.GONE);
    }
}
