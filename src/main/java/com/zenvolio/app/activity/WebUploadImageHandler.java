/*
 * Bridge handler for uploading images: it stores the response as the share callback, which the
 * upload listener answers later, then passes isShowProgressTips and localId from the JSON to the
 * activity's upload.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class WebUploadImageHandler implements JsBridgeHandler {

    final WebActivity activity;

    WebUploadImageHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        LogHelper.log("WebActivity", data);
        // Set before parsing so any upload result has a callback to answer; a new request replaces
        // an older pending one.
        activity.shareCallback = response;
        try {
            JSONObject json = new JSONObject(data);
            int isShow = json.optInt("isShowProgressTips");
            String localId = json.optString("localId");
            activity.uploadImages(isShow, localId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
