/*
 * When the image action dialog is cancelled, hides the status and navigation bars again through
 * the fragment's activity, keeping the viewer full screen.
 */
package com.zenvolio.app.view.imagepicker;

import android.content.DialogInterface;

class ReshowBarOnCancelListener implements DialogInterface.OnCancelListener {
    final ImagePageFragment fragment;

    ReshowBarOnCancelListener(ImagePageFragment imagePageFragment) {
        this.fragment = imagePageFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.activity.hideStatusBarAndNavigationBar();
    }
}
