/*
 * Bridge handler that parses each JSON payload and writes its "set" integer into the activity's
 * praiseState; the response object is never used.
 */
package com.zenvolio.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

class ActivityInfoJsHandler implements JsBridgeHandler {

    final ActivityInfoActivity activity;

    ActivityInfoJsHandler(ActivityInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        try {
            JSONObject json = new JSONObject(data);
            // A missing or non-numeric "set" gives 0. Unparsable JSON throws before this line, so
            // praiseState keeps its old value.
            activity.praiseState = json.optInt("set");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
