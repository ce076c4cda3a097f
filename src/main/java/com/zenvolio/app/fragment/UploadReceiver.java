package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told (by local broadcast) that the live-video uploads changed; the message list then shows or
 * hides its upload row.
 */
class UploadReceiver extends BroadcastReceiver {

    final MessageFragment fragment;

    UploadReceiver(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.checkUploadState();
    }
}
