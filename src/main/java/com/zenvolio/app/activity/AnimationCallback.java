/*
 * Hook invoked when a navigation-bar fly animation has finished.
 */
package com.zenvolio.app.activity;

public interface AnimationCallback {
	public void onAnimationDone();
}
