/*
 * Local broadcast receiver for the update action. It marks a reload as pending and runs it at
 * once, so the fragment clears the flag and refreshes only its role badges.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateRoleReceiver extends BroadcastReceiver {

        final SlidingMenuLeftFragment fragment;

        public UpdateRoleReceiver(SlidingMenuLeftFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.pendingReload = true;
            fragment.reloadIfPending();
        }
    }
