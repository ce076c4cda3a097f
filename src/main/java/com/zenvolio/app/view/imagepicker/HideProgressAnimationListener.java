/*
 * Finishes ImagePageFragment.hideProgress: the fade-out only animates the spinner, and this end
 * callback sets it to GONE. The visibility checks in showProgress and hideProgress rely on that
 * state.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;
import android.view.animation.Animation;

class HideProgressAnimationListener implements Animation.AnimationListener {
    final ImagePageFragment fragment;

    HideProgressAnimationListener(ImagePageFragment imagePageFragment) {
        this.fragment = imagePageFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
