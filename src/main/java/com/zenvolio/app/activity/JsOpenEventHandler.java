/*
 * Answers a web page's request to open an event by its iid. If the user already has a role for
 * that iid, the screen replies at once; otherwise RoleCreator is asked to create one and
 * OpenEventCheckCallback replies later.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.RoleCreator;

import org.json.JSONObject;

class JsOpenEventHandler implements JsBridgeHandler {

    final EventInfoActivity activity;

    JsOpenEventHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, final JsBridgeResponse response) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                // getLong throws when iid is missing, and the catch then drops the call without a
                // reply.
                final long iid = object.getLong("iid");
                if (AppApplication.findRoleByIid(iid) == null) {
                    RoleCreator.ensureRole(activity, iid, new OpenEventCheckCallback(this, response, iid));
                } else {
                    activity.replyRole(response, iid);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
