/*
 * Bridge handler that parses the page's JSON message and copies its integer "state" field into the
 * activity's joinState. It never uses the response object.
 */
package com.zenvolio.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

class ActivityInfoStateCallback implements JsBridgeHandler {
    final ActivityInfoActivity activity;

    ActivityInfoStateCallback(ActivityInfoActivity activityInfoActivity) {
        this.activity = activityInfoActivity;
    }

    @Override
    public void handle(String jsMessageData, JsBridgeResponse jsBridgeResponse) {
        try {
            // optInt gives 0 when "state" is absent or not a number. Malformed JSON throws before
            // the assignment, so joinState keeps its old value.
            this.activity.joinState = new JSONObject(jsMessageData).optInt("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
