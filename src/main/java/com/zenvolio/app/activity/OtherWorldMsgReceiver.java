/*
 * Receiver that makes MainActivity's ivOtherWorldMsg view visible on any broadcast it gets,
 * whatever the action; this receiver never hides it again.
 */
package com.zenvolio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app880.R;

public class OtherWorldMsgReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public OtherWorldMsgReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.findViewById(R.id.ivOtherWorldMsg).setVisibility(View.VISIBLE);
    }
}
