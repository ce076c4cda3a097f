/*
 * Focuses the comment input when clicked. If the emoji panel is visible, it first hides the panel
 * and sets the emotion button back to its emotion icon.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app880.R;

class OutdoorDetailClickListener implements View.OnClickListener {
	final OutdoorDetailActivity activity;

	OutdoorDetailClickListener(OutdoorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.emojiPanel.getVisibility() == View.VISIBLE) {
			activity.emotionButton
					.setImageResource(R.drawable.icon_html_emotion_selector);
			activity.emojiPanel.setVisibility(View.GONE);
		}
		activity.commentEditText.requestFocus();
	}
}
