/*
 * Bridge handler that forwards the page's cid and sayhi values to the activity's openConversation.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SayHiHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    SayHiHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse callback) {
        JSONObject data;
        try {
            data = new JSONObject(json);
            // Absent fields arrive as an empty string and 0 through optString and optInt, and
            // openConversation is still called. Malformed JSON is only printed.
            String channelId = data.optString("cid");
            int type = data.optInt("sayhi");
            activity.openConversation(channelId, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
