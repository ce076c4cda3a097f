/*
 * Page-change listener for the circle pager; it holds its fragment but its page-selected handler
 * is empty.
 */
package com.zenvolio.app.fragment;

import android.support.v4.view.ViewPager;

class CirclePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CircleFragment fragment;

    CirclePageChangeListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
    }
}
