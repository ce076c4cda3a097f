package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 binds the views. Other messages are ignored.
 */
class CircleInfoHandler extends Handler {

    final CircleInfoActivity activity;

    CircleInfoHandler(CircleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.bindViews();
                break;
        }
        super.handleMessage(msg);
    }
}
