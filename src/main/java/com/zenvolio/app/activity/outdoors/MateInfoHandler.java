/*
 * Bridge handler that stores the page's activityInfo object as the activity's MateInfo. For
 * loadType 2 it also shows the publish icon when the current user is the leader.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.TextUtils;

import com.garvarel.api.domain.MateInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MateInfoHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    MateInfoHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse callback) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jData = new JSONObject(json);
                JSONObject jObj = jData.getJSONObject("activityInfo");
                // mateInfo is overwritten on every successful parse, also when loadType is not 2.
                activity.mateInfo = JsonUtils.fromJson(jObj
                        .toString(), MateInfo.class);
                if (activity.loadType == 2) {
                    // Leadership is checked by user id here (getLeaderUid against the bound role's
                    // getUid), whereas PageInfoHandler compares role ids.
                    long leaderId = CommonUtils.nullToDefault(activity.mateInfo
                            .getLeaderUid()).longValue();
                    if (activity.mateInfo != null && leaderId == AppApplication.getUserRole(activity.bindIid).getUid()) {
                        activity.showPublishIcon();
                    }
                }
            }
        } catch (JSONException e) {
            // A missing activityInfo object or malformed JSON throws JSONException before the
            // assignment, so mateInfo keeps its previous value.
            e.printStackTrace();
        }
    }
}
