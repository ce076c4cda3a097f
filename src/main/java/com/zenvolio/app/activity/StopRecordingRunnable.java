/*
 * Posted by VoiceRecordTimerTask once a recording reaches 60 seconds. If recording is still
 * active, it stops the recorder, resets the input area and sends the file as a type 3 voice
 * message with a rounded length.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app880.R;

class StopRecordingRunnable implements Runnable {
    final VoiceRecordTimerTask task;

    StopRecordingRunnable(VoiceRecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.isVoiceTouching = false;
        task.activity.voiceButton.setBackgroundResource(R.drawable.btn_voice_n);
        // The timer posts this on every tick from 60 s until the state changes. Checking for 1 and
        // switching to 2 lets only the first copy stop and send.
        if (ChatActivity.recordState == 1) {
            ChatActivity.recordState = 2;
            if (task.activity.recordDialog.isShowing()) {
                task.activity.recordDialog.dismiss();
            }
            task.activity.recorder.stopRecording();
            ChatActivity.recordVolume = 0;
            task.activity.voiceButton.setText(task.activity.getString(R.string.press_to_speak));
            task.activity.inputEdit.setText("");
            task.activity.emojiconsView.setVisibility(View.GONE);
            task.activity.moreView.setVisibility(View.GONE);
            MessageBody body = new MessageBody();
            body.voiceUrl = StoragePaths.voicePath + task.activity.voiceFileName;
            // Rounds to the nearest second: 59.7 becomes 60, and 3.4 becomes 3.
            body.voiceLength = (int) (ChatActivity.recordSeconds + 0.5f);
            body.type = 3;
            task.activity.sendMessage(body);
        }

    }
}
