/*
 * Bridge handler that answers a page's identity request for interest iid. When the user has no
 * role in that interest, it first ensures one through RoleCreator, and RoleLoadCallback replies
 * afterwards. Otherwise it replies at once through sendRoleInfo.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.RoleCreator;

import org.json.JSONObject;

class LoadIdentityHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    LoadIdentityHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(final String json, final JsBridgeResponse callback) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                long iid = jsonObject.getLong("iid");
                if (AppApplication.getRoleByInterest(iid) == null) {
                    // The role is ensured for activity.interestId, which PageInfoHandler may have
                    // set, while RoleLoadCallback replies with the iid from the payload.
                    RoleCreator.ensureRole(activity, activity.interestId, new RoleLoadCallback(this, callback, iid));
                } else {
                    activity.sendRoleInfo(callback, iid);
                }
            }
        } catch (Exception e) {
            // An empty payload, malformed JSON or a missing iid key gets no reply; exceptions are
            // only printed.
            e.printStackTrace();
        }
    }
}
