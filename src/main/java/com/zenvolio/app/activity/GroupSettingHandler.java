/*
 * Handler for the group settings activity. Every message hides the progress indicator, and message
 * 0 also finishes the activity with its result.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

class GroupSettingHandler extends Handler {

    private final GroupChatSettingActivity activity;

    GroupSettingHandler(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.dismissProgress();
        // Any other what value only dismisses the progress.
        switch (msg.what) {
            case 0:
                activity.finishWithResult();
                break;
        }
    }
}
