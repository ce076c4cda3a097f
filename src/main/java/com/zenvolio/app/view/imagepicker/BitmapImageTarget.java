/*
 * Receives the bitmap from a Glide load started by ImagePageFragment and writes the result back
 * into that fragment's fields and views. On success it clears the loading flag, stores the bitmap,
 * hides the small preview container and shows the bitmap in the photo view. On failure it only
 * clears the flag. Both paths end in hideProgress.
 */
package com.zenvolio.app.view.imagepicker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;

class BitmapImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ImagePageFragment fragment;
    final boolean skipAnimation;

    BitmapImageTarget(ImagePageFragment imagePageFragment, int width, int height, boolean skipAnimation) {
        super(width, height);
        this.fragment = imagePageFragment;
        this.skipAnimation = skipAnimation;
    }

    @Override
    public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        this.fragment.loading = false;
        this.fragment.bitmap = loadedImage;
        this.fragment.smallImageContainer.setVisibility(View.GONE);
        if (this.fragment.bitmap != null) {
            this.fragment.photoView.setImageBitmap(this.fragment.bitmap);
            // The 200 ms fade-in runs only when the spinner is already gone and the caller did not
            // ask to skip animation.
            if (this.fragment.progressBar.getVisibility() == View.GONE && !this.skipAnimation) {
                AlphaAnimation aa = new AlphaAnimation(0.0F, 1.0F);
                aa.setDuration(200);
                this.fragment.photoView.setAnimation(aa);
            }
        }
        this.fragment.hideProgress();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable){
        this.fragment.loading = false;
        this.fragment.hideProgress();
    }
}
