/*
 * Bridge handler that reads url from the page's JSON and hands it to the activity to open in a
 * browser. A missing key passes an empty string, and malformed JSON is only logged.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

import org.json.JSONException;
import org.json.JSONObject;

class WebOpenUrlHandler implements JsBridgeHandler {

    final WebActivity activity;

    WebOpenUrlHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        try {
            JSONObject json = new JSONObject(data);
            String url = json.optString("url");
            activity.openInBrowser(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
