/*
 * Loads the original-resolution image for the page now shown, by calling loadCurrentImage on that
 * page's fragment from the activity's pager adapter.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

class LoadOriginalClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    LoadOriginalClickListener(ImagePagerActivity imagePagerActivity) {
        this.activity = imagePagerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pagerAdapter.getFragment(this.activity.viewPager.getCurrentItem()).loadCurrentImage();
    }
}
