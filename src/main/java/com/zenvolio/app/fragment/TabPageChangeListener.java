/*
 * On each tab change it records the page, hides the keyboard 100 ms later, and re-initialises the
 * newly selected page if it exists.
 */
package com.zenvolio.app.fragment;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final CircleFragment fragment;

	TabPageChangeListener(CircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		fragment.currentPage = position;
		fragment.handler.postDelayed(new HideKeyboardRunnable(this), 100);

		// Guards against a missing array, an index past its end, and a page that SearchTabAdapter
		// has not created yet.
		if (fragment.pages != null
				&& fragment.pages.length > fragment.currentPage
				&& fragment.pages[fragment.currentPage] != null) {
			fragment.pages[fragment.currentPage].onInit(null);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
