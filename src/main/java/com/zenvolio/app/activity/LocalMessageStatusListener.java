/*
 * Reposts each local message status event to ChatActivity.scrollHandler as a what 2 Message, with
 * the status in arg1 and the LocalMessageObj in obj. The handler's thread then applies the event.
 */
package com.zenvolio.app.activity;

import android.os.Message;

import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.listener.LocalMessageListener;

class LocalMessageStatusListener implements LocalMessageListener {
    final ChatActivity activity;

    LocalMessageStatusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalMessage(int status, LocalMessageObj obj) {
        if (activity.channelId.equals(activity.channelId)) {
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = status;
            msg.obj = obj;
            activity.scrollHandler.sendMessage(msg);
        }
    }
}
