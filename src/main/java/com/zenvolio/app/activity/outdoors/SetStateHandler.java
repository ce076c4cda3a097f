/*
 * Bridge handler that copies the page's state value into the activity's pageState.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SetStateHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    SetStateHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse callback) {
        JSONObject data;
        try {
            data = new JSONObject(json);
            // A missing or non-numeric state yields 0 through optInt and overwrites pageState.
            // Only unparsable JSON keeps the old value.
            activity.pageState = data.optInt("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
