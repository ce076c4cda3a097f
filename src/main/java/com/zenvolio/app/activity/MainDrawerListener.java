package com.zenvolio.app.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.zenvolio.app.fragment.SlidingMenuLeftFragment;

/**
 * The roles drawer of the main screen: its role entries fly in (over a blurred copy of the screen)
 * when it opens, and its list goes back to the top when it closes.
 */
class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {

    final SlidingMenuLeftFragment menuFragment;

    MainDrawerListener(SlidingMenuLeftFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        menuFragment.updateOverlay();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        menuFragment.scrollToTop();
    }
}
