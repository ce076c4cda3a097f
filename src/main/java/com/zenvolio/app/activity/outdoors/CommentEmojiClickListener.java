package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app880.R;

/**
 * Hides the emoji panel if it is visible and returns focus to the text
 * input.
 */
class CommentEmojiClickListener implements View.OnClickListener {
    final OutDoorCommentActivity activity;

    CommentEmojiClickListener(OutDoorCommentActivity outDoorCommentActivity) {
        this.activity = outDoorCommentActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.emojiPanel.getVisibility() == View.VISIBLE) {
            activity.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            activity.emojiPanel.setVisibility(View.GONE);
        }
        activity.commentInput.requestFocus();
    }
}
