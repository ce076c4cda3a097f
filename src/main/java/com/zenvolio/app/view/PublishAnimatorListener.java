package com.zenvolio.app.view;

import android.animation.Animator;

/**
 * Base of the publish panel's animation listeners: every callback does nothing, the subclasses
 * take the ones they need.
 */
class PublishAnimatorListener implements Animator.AnimatorListener {

    final FeedPublishView view;

    PublishAnimatorListener(FeedPublishView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
