/*
 * Bridge handler that stores the page's set value in the activity's settingFlag.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SetFlagHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    SetFlagHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse callback) {
        JSONObject data;
        try {
            data = new JSONObject(json);
            // optInt gives 0 when set is missing or not numeric, so such a payload resets the flag
            // to 0. Only malformed JSON leaves it unchanged.
            activity.settingFlag = data.optInt("set");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
