/*
 * Slides the picker's folder list up from one list height below its place while fading it from
 * half to full opacity, both over 300 ms with a fast-out-slow-in curve.
 */
package com.zenvolio.app.view.imagepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ShowPickerPanelRunnable
        implements Runnable
{
    final ImagePickerActivity activity;

    ShowPickerPanelRunnable(ImagePickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The height is read when the runnable runs, so the list must already be laid out; a
        // height of 0 would leave only the fade.
        ObjectAnimator translation = ObjectAnimator.ofFloat(activity.folderListView, "translationY", new float[] { activity.folderListView.getHeight(), 0.0F });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(activity.folderListView, "alpha", new float[] { 0.5F, 1.0F });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translation).with(alpha);
        animatorSet.setDuration(300L);
        animatorSet.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        animatorSet.addListener(new ShowPickerAnimatorListener(this));
        animatorSet.start();
    }
}
