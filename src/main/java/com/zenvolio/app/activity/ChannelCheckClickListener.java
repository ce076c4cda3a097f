/*
 * On click, asks RoleCreator to ensure a role exists for the screen's lastId, and hands the
 * clicked view to the result callback.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.RoleCreator;

class ChannelCheckClickListener implements View.OnClickListener {

    final EventInfoActivity activity;

    ChannelCheckClickListener(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        RoleCreator.ensureRole(activity, activity.lastId, new ChannelRoleCheckCallback(this, v));
    }
}
