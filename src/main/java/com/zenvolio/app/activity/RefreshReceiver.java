/*
 * Receiver that unlocks MainActivity's drawer on every broadcast it gets, whatever the intent's
 * action or extras.
 */
package com.zenvolio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public RefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.unlockDrawer();
    }
}
