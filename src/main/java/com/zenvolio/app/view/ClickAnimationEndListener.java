/*
 * Completes a tap on one of FeedPublishView's three option layouts. When the release animation
 * ends, it checks the touch point recorded at ACTION_UP, and if that point lay inside the touched
 * view, it calls the matching FeedPublishListener method and hides the panel.
 */
package com.zenvolio.app.view;

import android.animation.Animator;
import android.view.View;

class ClickAnimationEndListener extends PublishAnimatorListener {
    final FeedPublishTouchListener owner;
    final float touchX;
    final float touchY;
    final View target;

    ClickAnimationEndListener(FeedPublishTouchListener owner, float touchX, float touchY, View target) {
        super(owner.publishView);
        this.owner = owner;
        this.touchX = touchX;
        this.touchY = touchY;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The coordinates are relative to the target, so a release outside its bounds (for example
        // x = -5, or x at or beyond the width) drops the action and leaves the panel open.
        if (touchX > 0 && touchY > 0
                && touchX < target.getWidth() && touchY < target.getHeight()) {
            if (target == owner.publishView.textLayout) {
                if (owner.publishView.onItemClickListener != null) {
                    owner.publishView.onItemClickListener.onTextClick();
                }
            } else if (target == owner.publishView.imageLayout) {
                if (owner.publishView.onItemClickListener != null) {
                    owner.publishView.onItemClickListener.onImageClick();
                }
            } else if (target == owner.publishView.videoLayout) {
                if (owner.publishView.onItemClickListener != null) {
                    owner.publishView.onItemClickListener.onVoiceClick();
                }
            }
            owner.publishView.hide();
        }
    }
}
