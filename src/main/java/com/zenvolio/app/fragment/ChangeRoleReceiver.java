/*
 * Local broadcast receiver that lets other components switch the active role. The "obj" extra
 * carries a UserRole as JSON, which Gson parses, and the role goes to the fragment's changeRole
 * with the close-drawer flag false.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.JsonUtils;

public class ChangeRoleReceiver extends BroadcastReceiver {

        final SlidingMenuLeftFragment fragment;

        public ChangeRoleReceiver(SlidingMenuLeftFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getStringExtra("obj");
            UserRole uRole = JsonUtils.GsonParser.fromJson(json, UserRole.class);
            fragment.changeRole(uRole, false);
        }
    }
