/*
 * Handler for the recorder activity: a message whose what is 1 finishes the activity on the
 * handler's looper thread, and any other code is ignored.
 */
package com.zenvolio.app.video;

import android.os.Handler;
import android.os.Message;

class ActivityExitHandler extends Handler {
    final VideoRecorderActivity activity;

    ActivityExitHandler(VideoRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.finish();
                break;
            default:
        }
    }
}
