/*
 * Background clock for a voice recording, sharing state through static ChatActivity fields. While
 * recordState is 1, it adds 0.2 s to recordSeconds every 200 ms, samples the recorder amplitude
 * and sends 17 to resultHandler. recordState must already be 1 when the task starts, or the loop
 * ends at once.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

class VoiceRecordTimerTask extends AsyncTask<Object, Object, Object> {
    final ChatActivity activity;

    VoiceRecordTimerTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ChatActivity.recordSeconds = 0.0f;
        while (ChatActivity.recordState == 1) {
            if (ChatActivity.recordSeconds >= 0) {
                try {
                    Thread.sleep(200);
                    ChatActivity.recordSeconds += 0.2;
                    if (ChatActivity.recordState == 1) {
                        ChatActivity.recordVolume = activity.recorder.getAmplitude();
                        activity.resultHandler.sendEmptyMessage(17);
                    }
                    // Both posts repeat on every tick once their threshold is passed. The
                    // countdown rewrites the text each time, and StopRecordingRunnable's state
                    // check lets only its first copy act.
                    if (ChatActivity.recordSeconds > 50) {
                        activity.resultHandler.post(new CountdownTextRunnable(this));
                    }
                    if (ChatActivity.recordSeconds >= 60) {
                        activity.resultHandler.post(new StopRecordingRunnable(this));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
