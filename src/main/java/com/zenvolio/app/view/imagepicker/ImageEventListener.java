/*
 * Reacts to the subsampling image view's load events for an ImagePageFragment. Each of the three
 * error callbacks clears the loading flag, shows a load-failed toast and hides the spinner. Once
 * the full image has loaded, the PhotoView and the small preview container are hidden so only the
 * subsampling view shows it. onReady does nothing.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class ImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    final ImagePageFragment fragment;

    ImageEventListener(ImagePageFragment imagePageFragment) {
        this.fragment = imagePageFragment;
    }

    @Override
    public void onPreviewLoadError(Exception e) {
        this.fragment.loading = false;
        Toast.makeText(this.fragment.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        this.fragment.hideProgress();
    }

    @Override
    public void onImageLoadError(Exception e) {
        this.fragment.loading = false;
        Toast.makeText(this.fragment.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        this.fragment.hideProgress();
    }

    @Override
    public void onTileLoadError(Exception e) {
        this.fragment.loading = false;
        Toast.makeText(this.fragment.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        this.fragment.hideProgress();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoaded() {
        this.fragment.loading = false;
        this.fragment.photoView.setVisibility(View.GONE);
        this.fragment.smallImageContainer.setVisibility(View.GONE);
        this.fragment.hideProgress();
    }
}
