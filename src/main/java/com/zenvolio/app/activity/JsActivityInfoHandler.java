/*
 * Handles a web page message that describes the current event. For page_type 2, it parses
 * activityInfo into the screen's shareInfo. When the screen is bound to iid 1000 and the user has
 * no role for the event's iid, it also shows the attention view and stores that iid as lastId for
 * a later role check.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.JsonUtils;

import org.json.JSONObject;

class JsActivityInfoHandler implements JsBridgeHandler {

    final EventInfoActivity activity;

    JsActivityInfoHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, final JsBridgeResponse response) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                // getInt throws when page_type is missing, and the catch below swallows that along
                // with any other parse error.
                int page_type = object.getInt("page_type");
                if (page_type == 2) {
                    JSONObject infoJson = object.getJSONObject("activityInfo");
                    activity.shareInfo = JsonUtils.fromJson(infoJson.toString(), ActivityInfo.class);
                    if (activity.shareInfo != null && activity.bindIid == 1000L) {
                        if (AppApplication.getUserRole(activity.shareInfo.getIid()) == null) {
                            activity.attentionView.setVisibility(View.VISIBLE);
                            activity.lastId = activity.shareInfo.getIid();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
