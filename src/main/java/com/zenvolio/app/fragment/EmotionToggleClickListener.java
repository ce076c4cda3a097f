/*
 * Runs when the comment box is tapped. If the emoji panel is open it closes it and sets the button
 * back to its emotion icon; in every case the box gets focus.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app880.R;

class EmotionToggleClickListener implements View.OnClickListener {
    final VideoCommentEditFragment fragment;

    EmotionToggleClickListener(VideoCommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.emojiContainer.getVisibility() ==
                View.VISIBLE){
            fragment.emotionButton.setImageResource(
                    R.drawable.icon_video_emotion_selector);
            fragment.emojiContainer.setVisibility(View.GONE);
        }
        fragment.commentEditText.requestFocus();
    }
}
