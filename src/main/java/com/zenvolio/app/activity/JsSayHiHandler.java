/*
 * Passes a web page's say-hi request to the screen, reading cid and sayhi from the JSON. Missing
 * keys give an empty cid and 0 instead of an error. Malformed JSON is logged and dropped.
 */
package com.zenvolio.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

class JsSayHiHandler implements JsBridgeHandler {

    final EventInfoActivity activity;

    JsSayHiHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse response) {
        try {
            JSONObject object = new JSONObject(json);
            String cid = object.optString("cid");
            int tempSayHiValue = object.optInt("sayhi");
            activity.openConversation(cid, tempSayHiValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
