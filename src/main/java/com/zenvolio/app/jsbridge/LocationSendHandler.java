/*
 * Turns a JSON message with latitude, longitude and address into an intent that opens the location
 * activity with type 1. Empty messages and parse failures do nothing, and no response is sent.
 */
package com.zenvolio.app.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvolio.app.activity.LocationSendActivity;
import com.zenvolio.app.bean.Location;

import org.json.JSONException;
import org.json.JSONObject;

class LocationSendHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	private final Context context;

	LocationSendHandler(MyBridgeWebView webView, Context context){
		this.webView = webView;
		this.context = context;
	}

	@Override
	public void handle(String msg, JsBridgeResponse response) {
		try {
			if(TextUtils.isEmpty(msg)){
				return;
			}
			JSONObject j_obj = new JSONObject(msg);
			Location location = new Location();
			// optDouble gives NaN for a missing or non-numeric field and optString gives an empty
			// string, so an incomplete message still launches the activity.
			location.latitude = j_obj.optDouble("lat");
			location.longitude = j_obj.optDouble("lng");
			location.address = j_obj.optString("address");
			Intent i = new Intent(context, LocationSendActivity.class);
			i.putExtra("type", 1);
			i.putExtra("lat", location.latitude);
			i.putExtra("lng", location.longitude);
			i.putExtra("address", location.address);
			context.startActivity(i);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
