/*
 * Sets the pager's index view to GONE once the animation it listens to ends, so the animation
 * plays out in full on a view that is still laid out.
 */
package com.zenvolio.app.view.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePagerAnimatorListener
        extends AnimatorListenerAdapter
{
    final ImagePagerActivity activity;

    HidePagerAnimatorListener(ImagePagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        activity.indexView.setVisibility(View.GONE);
    }
}
