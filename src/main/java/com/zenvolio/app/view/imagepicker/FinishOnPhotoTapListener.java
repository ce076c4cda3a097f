/*
 * PhotoView tap handler that finishes the fragment's hosting activity on any tap; the tap
 * coordinates are ignored.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

class FinishOnPhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    final ImagePageFragment fragment;

    FinishOnPhotoTapListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
