/*
 * When a fly animation ends, queues removal of the temporary image from the activity and then
 * notifies the optional callback.
 */
package com.zenvolio.app.activity;

import android.view.animation.Animation;

class AnimationCleanupListener implements Animation.AnimationListener {
	final NavigationBarActivity activity;
	final AnimationCallback callback;

	AnimationCleanupListener(NavigationBarActivity activity,
			AnimationCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Cleanup is queued only while number is 0. isClean stays true until CleanupHandler has
		// removed the view, which tells doAnimation that a removal is still pending.
		if (activity.number == 0) {
			activity.isClean = true;
			if (activity.animationHandler == null) {
				activity.animationHandler = new CleanupHandler(activity);
			}
			activity.animationHandler.sendEmptyMessage(0);
		}

		if (callback != null) {
			callback.onAnimationDone();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
