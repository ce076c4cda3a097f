/*
 * Bridge handler for the page's downloadMaterial call: it reads the imgList array from the JSON
 * payload and stores its strings, in order, as a new list in the activity's likerNames.
 */
package com.zenvolio.app.activity.shopping;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;

class MaterialDownloadHandler implements JsBridgeHandler {

    final GoodDetailActivity activity;

    MaterialDownloadHandler(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse callback) {
        LogHelper.logWarning("downloadMaterial", data);
        try {
            JSONObject object = new JSONObject(data);
            JSONArray list = object.getJSONArray("imgList");
            // The list is replaced before it is filled, so a payload that fails partway leaves
            // only the entries read before the error.
            activity.likerNames = new ArrayList<>();
            for (int i = 0; i < list.length(); ++i) {
                activity.likerNames.add(list.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
