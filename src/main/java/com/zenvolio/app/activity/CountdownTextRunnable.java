/*
 * Posted on each recording tick past 50 seconds. Sets isVoiceTouching and, unless recording was
 * cancelled, shows the seconds left as a single digit between two string resources.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app880.R;

class CountdownTextRunnable implements Runnable {
    final VoiceRecordTimerTask task;

    CountdownTextRunnable(VoiceRecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.isVoiceTouching = true;
        if (!task.activity.isVoiceCancelled) {
            // The int cast applies before % 10. At 52.4 s, 60 − 52.4 = 7.6, which truncates to 7.
            task.activity.recordText.setText(task.activity.getString(R.string.you_can) +
                    (int) (60.0f - ChatActivity.recordSeconds) % 10 + task.activity.getString(R.string.second));
        }
    }
}
