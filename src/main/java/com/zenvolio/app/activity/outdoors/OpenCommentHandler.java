/*
 * Bridge handler that opens OutDoorCommentActivity for the current note or mate. It passes the
 * title, the id, the page's img value and loadType, and expects the result under request code
 * 4353.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Intent;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;

import org.json.JSONException;
import org.json.JSONObject;

class OpenCommentHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    OpenCommentHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse callback) {
        JSONObject jObject;
        try {
            jObject = new JSONObject(json);
            String imgPath = jObject.optString("noteId");
            // img, or an empty string when it is absent, becomes both the activity's channelId and
            // the img_path extra.
            imgPath = jObject.optString("img");
            Intent intent = new Intent(activity, OutDoorCommentActivity.class);
            // load type 1: note, 2: mate
            if (activity.loadType == 1) {
                intent.putExtra("extra_title", activity.title);
                intent.putExtra("id", activity.aid);
            } else if (activity.loadType == 2) {
                intent.putExtra("extra_title", activity.title);
                // Notes send aid unchanged while mates send it as a String, so the receiver must
                // read the id extra with the matching type for each load type.
                intent.putExtra("id", String.valueOf(activity.aid));
            }
            // Other load types send neither title nor id, only img_path and load_type.
            activity.channelId = imgPath;
            intent.putExtra("img_path", imgPath);
            intent.putExtra("load_type", activity.loadType);
            activity.startActivityForResult(intent, 4353);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
