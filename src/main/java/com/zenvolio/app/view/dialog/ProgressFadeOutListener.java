/*
 * Hides WriteRecommWordsDialog's progress overlay with GONE when the fade-out animation ends,
 * because hideProgress only starts that animation and leaves visibility unchanged; start and
 * repeat events are ignored.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.view.animation.Animation;

class ProgressFadeOutListener implements Animation.AnimationListener {
	final WriteRecommWordsDialog dialog;

	ProgressFadeOutListener(WriteRecommWordsDialog writeRecommWordsDialog) {
		this.dialog = writeRecommWordsDialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.progressContainer.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
