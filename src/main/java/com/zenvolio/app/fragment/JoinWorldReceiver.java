/*
 * Local broadcast receiver for the join-world action. It rebuilds the role menu by reloading the
 * other roles with a full list refresh, then sets the activity's left navigation icon, which
 * requires the host to be a MainActivity.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app880.R;

public class JoinWorldReceiver extends BroadcastReceiver {

        final SlidingMenuLeftFragment fragment;

        public JoinWorldReceiver(SlidingMenuLeftFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.loadOtherRoles(false);
            ((MainActivity)fragment.activity).setNavigationLeftIcon(R.drawable.title_interest_switch_selector);
        }
    }
