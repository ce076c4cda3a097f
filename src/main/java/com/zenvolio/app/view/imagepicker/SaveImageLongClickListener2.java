/*
 * Long-click handler for the subsampling image view. It turns on the view's drawing cache, stores
 * that snapshot as the fragment's bitmap, then opens the action dialog for the original path.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class SaveImageLongClickListener2 implements View.OnLongClickListener {
    final ImagePageFragment fragment;
    final SubsamplingScaleImageView imageView;
    final String imagePath;

    SaveImageLongClickListener2(ImagePageFragment imagePageFragment, SubsamplingScaleImageView subsamplingScaleImageView,  String imagePath){
        this.fragment = imagePageFragment;
        this.imageView = subsamplingScaleImageView;
        this.imagePath = imagePath;
    }

    @Override
    public boolean onLongClick(View v) {
        this.imageView.setDrawingCacheEnabled(true);
        this.fragment.bitmap = this.imageView.getDrawingCache();
        this.fragment.showActionDialog(this.imagePath);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
