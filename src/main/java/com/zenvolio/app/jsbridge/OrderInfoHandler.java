/*
 * Opens the order info screen for a result when the message's group id equals the one this handler
 * was built with; otherwise the message is dropped, and no response is sent either way.
 */
package com.zenvolio.app.jsbridge;

import android.content.Intent;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.OrderInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

class OrderInfoHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	private final long gid;

	private final BaseActivity activity;

	OrderInfoHandler(MyBridgeWebView webView, long gid, BaseActivity activity) {
		this.webView = webView;
		this.gid = gid;
		this.activity = activity;
	}

	@Override
	public void handle(String msg, JsBridgeResponse response) {
		try {
			JSONObject obj = new JSONObject(msg);
			// Missing numeric fields read as 0 through optLong and optInt, so a message without
			// "gid" matches only a handler built with gid 0.
			long uids = obj.optLong("rid");
			long gid = obj.optLong("gid");
			String cid = obj.optString("cid");
			int hi = obj.optInt("sayhi");
			if (gid == this.gid) {
				Intent intent = new Intent(activity, OrderInfoActivity.class);
				intent.putExtra("uids", uids);
				intent.putExtra("gid", gid);
				intent.putExtra("cid", cid);
				intent.putExtra("sayhi", hi);
				activity.startActivityForResult(intent,
						34824);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
