/*
 * Updates the image pager activity each time a page is selected. It sets the original-image button
 * and the selected state, shows the page number, and in view-only mode may start loading the newly
 * shown fragment. The position given at construction is the page the pager opened on. The
 * activity's firstShow flag marks the first selection event.
 */
package com.zenvolio.app.view.imagepicker;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.zenvolio.app.network.restful.Connectivity;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;
    final int position;

    ImagePageChangeListener(ImagePagerActivity imagePagerActivity, int position) {
        this.activity = imagePagerActivity;
        this.position = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int selectedIndex) {
        // Only remote pages enable the original-image button; a missing path array, an empty path
        // or a path without http disables it.
        if (this.activity.imagesPath == null || TextUtils.isEmpty(this.activity.imagesPath[selectedIndex])) {
            this.activity.updateOriginalButton(false);
        } else if (this.activity.imagesPath[selectedIndex].contains("http")) {
            this.activity.updateOriginalButton(true);
        } else {
            this.activity.updateOriginalButton(false);
        }
        this.activity.refreshSelectedState(selectedIndex);
        // Picker mode shows the index in the navigation title. View-only mode with more than one
        // image shows a temporary hint instead.
        if (!this.activity.viewOnly) {
            if (this.activity.imageList != null) {
                this.activity.setNavigationTitle((selectedIndex + 1) + "/" + this.activity.imageList.size());
            }
        } else if (this.activity.imagesPath.length != 1) {
            // Bumping hintShowCount before posting means only this newest delayed task hides the
            // hint after 2000 ms.
            this.activity.hintShowCount = this.activity.hintShowCount + 1;
            this.activity.indexView.setText((selectedIndex + 1) + "/" + this.activity.imagesPath.length);
            this.activity.showIndexHint();
            this.activity.indexView.postDelayed(new DelayedPageLoadRunnable(this, this.activity.hintShowCount), 2000);
        }
        // Off Wi-Fi in view-only mode, and unless noEvent is set, the selected page is loaded
        // here. On the first event this happens only if the pager opened at page 0.
        if ((!this.activity.firstShow || this.position == 0) && !Connectivity.isConnectedWifi() && this.activity.viewOnly && !this.activity.noEvent) {
            ImagePageFragment fragment = this.activity.pagerAdapter.getFragment(this.activity.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.loadImageIfNeeded();
            }
        }
        this.activity.firstShow = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
