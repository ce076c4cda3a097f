/*
 * Handles voice recording UI for ChatActivity. what 17 comes from VoiceRecordTimerTask on each
 * tick to show the recording text and advance the animation; what 16 stops an active recording.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

import com.zenvolio.app880.R;

class VoiceRecordHandler extends Handler {
    final ChatActivity activity;

    VoiceRecordHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 16:
                // Acts only while recordState is 1. Switching to 2 first means that a second 16
                // does nothing.
                if (ChatActivity.recordState == 1) {
                    ChatActivity.recordState = 2;
                    if (activity.recordDialog.isShowing()) {
                        activity.recordDialog.dismiss();
                    }
                    activity.recorder.stopRecording();
                    ChatActivity.recordVolume = 0;
                    // A recording shorter than one second shows a too-short toast and resets
                    // recordState to 0 instead of leaving it at 2.
                    if (ChatActivity.recordSeconds < 1.0) {
                        activity.showTimeShortToast();
                        activity.voiceButton.setText(activity.getString(R.string.press_to_speak));
                        ChatActivity.recordState = 0;
                    } else {
                        activity.voiceButton.setText(activity.getString(R.string.press_to_speak));
                    }
                }
                break;
            case 17:
                activity.voiceButton.setText(activity.getString(R.string.now_is_record));
                activity.updateRecordAnimation();
                break;
        }
    }
}
