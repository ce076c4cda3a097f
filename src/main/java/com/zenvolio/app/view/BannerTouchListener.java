/*
 * Blocks swiping on a BannerView's pager when it holds zero or one banner by consuming every
 * touch; otherwise the pager handles touches as usual.
 */
package com.zenvolio.app.view;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {

    final BannerView banner;

    BannerTouchListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (banner.banners.size() == 0 || banner.banners.size() == 1)
            return true;
        return false;
    }
}
