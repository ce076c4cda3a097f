/*
 * Bridge handler for choosing images: it stores the response so the activity can answer later,
 * then reads maxImages from the JSON and opens the image chooser with it.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class WebChooseImageHandler implements JsBridgeHandler {

    final WebActivity activity;

    WebChooseImageHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        LogHelper.log("WebActivity", data);
        // Stored before parsing, so the callback is replaced even when the JSON is malformed.
        activity.imageCallback = response;
        try {
            JSONObject json = new JSONObject(data);
            // A missing maxImages gives 0.
            int maxImages = json.optInt("maxImages");
            activity.openImageChooser(maxImages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
