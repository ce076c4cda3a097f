/*
 * Gives FeedPublishView's option buttons a press effect. On press, the touched view grows to 120%
 * over 80 ms; on release, it shrinks back and hands the release point to
 * ClickAnimationEndListener, which decides after the animation whether the tap counts.
 */
package com.zenvolio.app.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

class FeedPublishTouchListener implements View.OnTouchListener {

    final FeedPublishView publishView;

    FeedPublishTouchListener(FeedPublishView publishView) {
        this.publishView = publishView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //保存触摸点坐标
        float x = event.getX();
        float y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.2f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.2f);
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.setDuration(80);
            animatorSet.start();
            // Consuming the down event keeps the rest of the gesture, including ACTION_UP, coming
            // to this listener.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1.2f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1.2f, 1.0f);
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.setDuration(80);
            // x and y are relative to v, so the end listener can test them against v's width and
            // height.
            animatorSet.addListener(new ClickAnimationEndListener(this, x, y, v));
            animatorSet.start();
            return false;
        } else {
            return false;
        }
    }
}
