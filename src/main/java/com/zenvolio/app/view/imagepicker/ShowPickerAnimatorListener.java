/*
 * Works as the counterpart of HidePickerAnimatorListener: it shows the folder list as the open
 * animation starts and keeps isBusy true until the animation ends.
 */
package com.zenvolio.app.view.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowPickerAnimatorListener
        extends AnimatorListenerAdapter
{
    final ShowPickerPanelRunnable runnable;

    ShowPickerAnimatorListener(ShowPickerPanelRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        runnable.activity.isBusy = false;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        // The list must be visible when the animation starts, or the slide-in would run on a
        // hidden view.
        runnable.activity.folderListView.setVisibility(View.VISIBLE);
        runnable.activity.isBusy = true;
    }
}
