/*
 * Finishes an open-event request once RoleCreator reports. On code 0 it marks the back view,
 * broadcasts a join, replies to the web page with the event's iid and hides the attention view. On
 * any other code it replies with iid 0.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;

import java.util.List;

class OpenEventCheckCallback implements RoleCallback {

    final JsOpenEventHandler parent;
    final JsBridgeResponse bridgeCallback;
    final long iid;

    OpenEventCheckCallback(JsOpenEventHandler parent, JsBridgeResponse bridgeCallback, long iid) {
        this.parent = parent;
        this.bridgeCallback = bridgeCallback;
        this.iid = iid;
    }

    @Override
    public void onResult(int code, List<UserRole> roles) {
        if (code == 0) {
            parent.activity.setBackRedView();
            FeedUpdateBroadcasts.sendJoinWorld();
            parent.activity.replyRole(bridgeCallback, iid);
            parent.activity.attentionView.setVisibility(View.GONE);
        } else {
            parent.activity.replyRole(bridgeCallback, 0L);
        }
    }
}
