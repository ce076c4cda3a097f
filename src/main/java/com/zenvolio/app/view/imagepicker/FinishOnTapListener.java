/*
 * PhotoView tap handler that finishes the fragment's hosting activity on every tap; the x and y
 * values are not used.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

class FinishOnTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    final ImagePageFragment fragment;

    FinishOnTapListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
