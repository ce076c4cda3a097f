/*
 * Touch listener that collapses the chat screen's input panels when a finger lifts. It hides the
 * notice view if shown, the more panel and the emoji panel. It also resets the emoji button icon
 * and hides the soft keyboard.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class ChatTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (this.activity.noticeView.getVisibility() == View.VISIBLE) {
                this.activity.noticeView.setVisibility(View.GONE);
            }
            this.activity.moreView.setVisibility(View.GONE);
            this.activity.expressButton.setImageResource(R.drawable.icon_emotion_selector);
            this.activity.emojiconsView.setVisibility(View.GONE);
            CommonUtils.hideSoftInput(this.activity);
        }
        // Returning false leaves the event unconsumed, so the touched view still gets it for its
        // own handling.
        return false;
    }
}
