/*
 * Opens a multi-image viewer from a JSON message holding an image list and a starting position;
 * nothing is ever sent back through the response.
 */
package com.zenvolio.app.jsbridge;

import android.app.Activity;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ImagePreviewHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	private final Activity activity;

	ImagePreviewHandler(MyBridgeWebView webView, Activity activity) {
		this.webView = webView;
		this.activity = activity;
	}

	@Override
	public void handle(String json, JsBridgeResponse response) {
		try {
			LogHelper.log("MyBridegeWebView", json);
			JSONObject object = new JSONObject(json);
			// optInt yields 0 when "pos" is missing, so the viewer starts at the first image; an
			// empty or absent "imgs" array skips the viewer entirely.
			int pos = object.optInt("pos");
			JSONArray imgsA = object.optJSONArray("imgs");
			if (imgsA != null && imgsA.length() > 0) {
				String[] images = new String[imgsA.length()];
				for (int i = 0; i < imgsA.length(); i++) {
					images[i] = imgsA.optString(i);
				}
				CommonUtils.viewMultiImage(activity, images, images, pos, true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
