/*
 * Marks its ProfileFragment as needing a refresh whenever the broadcast it is registered for
 * arrives. It loads nothing itself, and this receiver never clears the flag.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {

    final ProfileFragment owner;

    public RefreshReceiver(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.needsRefresh = true;
    }
}
