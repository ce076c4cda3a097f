/*
 * Listener attached by PullLayout.open(): sets dragging while the animation runs, so
 * onScrollChanged applies each frame instead of snapping to maxScrollOffset, then clears it and
 * stores PullState.Close at the end.
 */
package com.zenvolio.app.view.deboostview;

import com.nineoldandroids.animation.Animator;

class PullLayoutCloseAnimListener implements Animator.AnimatorListener {
    final PullLayout layout;

    PullLayoutCloseAnimListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layout.dragging = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.dragging = false;
        layout.state = PullState.Close;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
