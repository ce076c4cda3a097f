/*
 * Stores the praise state reported by the web page, read from the set key, in the screen's
 * praiseState. A missing key stores 0, and malformed JSON is logged and leaves the field
 * unchanged.
 */
package com.zenvolio.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

class JsSetHandler implements JsBridgeHandler {

    final EventInfoActivity activity;

    JsSetHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse response) {
        try {
            JSONObject object = new JSONObject(json);
            activity.praiseState = object.optInt("set");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
