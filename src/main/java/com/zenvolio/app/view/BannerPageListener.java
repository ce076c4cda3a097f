/*
 * Keeps a BannerView's dot indicator and title label matched to the selected page of its looping
 * pager.
 */
package com.zenvolio.app.view;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    final BannerView banner;

    BannerPageListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int pos) {
        // The pager position can run far past the list size, so it is reduced modulo the banner
        // count; for example, position 7 with 3 banners selects banner 1.
        banner.setChooseDot(pos % banner.banners.size());
        // A banner with no name hides the label rather than leaving the previous title showing.
        if (!TextUtils.isEmpty(banner.banners.get(pos % banner.banners.size()).getBannername())) {
            banner.moduleNameTv.setText(banner.banners.get(pos % banner.banners.size()).getBannername());
            banner.moduleNameTv.setVisibility(View.VISIBLE);
        } else {
            banner.moduleNameTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
