package com.zenvolio.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

/**
 * Stores the join state reported by the page; a missing "state" gives 0.
 */
class JsStateHandler implements JsBridgeHandler {

    final EventInfoActivity activity;

    JsStateHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse response) {
        try {
            // Unlike the other handlers, a null or empty payload reaches the JSON parser and is
            // only logged.
            JSONObject object = new JSONObject(json);
            activity.joinState = object.optInt("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
