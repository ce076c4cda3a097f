/*
 * Marks the picker busy while the folder-list animation runs. When the animation ends it hides the
 * folder list and the touch panel, and can reload images.
 */
package com.zenvolio.app.view.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePickerAnimatorListener
        extends AnimatorListenerAdapter
{
    final ImagePickerActivity activity;
    final boolean clearSelection;
    final String folderName;

    HidePickerAnimatorListener(ImagePickerActivity activity, boolean clearSelection, String folderName)
    {
        this.activity = activity;
        this.clearSelection = clearSelection;
        this.folderName = folderName;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        activity.isBusy = false;
        activity.folderListView.setVisibility(View.GONE);
        activity.touchPanel.setVisibility(View.GONE);
        // When clearSelection is true, the images for folderName are loaded only after the list is
        // gone, with false as the second argument.
        if (clearSelection)
            activity.loadBucketImages(folderName, false);
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        activity.isBusy = true;
    }
}
