/*
 * Posted by TabPageChangeListener after a tab change; when it runs it hides the soft keyboard for
 * the CircleFragment's activity.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.util.CommonUtils;

class HideKeyboardRunnable implements Runnable {

	final TabPageChangeListener tabListener;

	HideKeyboardRunnable(TabPageChangeListener fragment) {
		this.tabListener = fragment;
	}

	@Override
	public void run() {
		CommonUtils.hideSoftInput(tabListener.fragment.activity);
	}
}
