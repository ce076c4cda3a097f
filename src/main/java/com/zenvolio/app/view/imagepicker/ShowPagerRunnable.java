/*
 * Shows the pager's index view and fades it in from transparent to opaque over 300 ms.
 */
package com.zenvolio.app.view.imagepicker;

import android.animation.ObjectAnimator;
import android.view.View;

class ShowPagerRunnable
        implements Runnable
{
    final ImagePagerActivity activity;

    ShowPagerRunnable(ImagePagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Visibility is set first because a fade on a hidden view would not be seen.
        activity.indexView.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(activity.indexView, "alpha", new float[] { 0.0F, 1.0F });
        alphaAnimator.setDuration(300L);
        alphaAnimator.start();
    }
}
