/*
 * Finishes LoadIdentityHandler's request after RoleCreator completes. On success it refreshes the
 * back view, broadcasts the join, replies with the requested iid and hides the attention layout.
 * On failure it replies with an iid of 0.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;

import java.util.List;

class RoleLoadCallback implements RoleCallback {
    final LoadIdentityHandler outer;
    final JsBridgeResponse callback;
    final long iid;

    RoleLoadCallback(LoadIdentityHandler outer, JsBridgeResponse callback, long iid) {
        this.outer = outer;
        this.callback = callback;
        this.iid = iid;
    }

    @Override
    public void onResult(int retCode, List<UserRole> roles) {
        if (retCode == 0) {
            outer.activity.setBackRedView();
            FeedUpdateBroadcasts.sendJoinWorld();
            outer.activity.sendRoleInfo(callback, iid);
            outer.activity.attentionLayout.setVisibility(View.GONE);
        } else {
            // Any nonzero retCode still gets a reply, with 0 in place of the interest id.
            outer.activity.sendRoleInfo(callback, 0L);
        }
    }
}
