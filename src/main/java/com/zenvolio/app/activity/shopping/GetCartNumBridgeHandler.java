/*
 * Answers the "getCartNum" JS bridge query from GoodDetailActivity. It replies with a JSON object
 * whose "num" field holds the cart count for the current role, found by the activity's bindIid.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.shop.CartBadgeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GetCartNumBridgeHandler implements JsBridgeHandler {
    final GoodDetailActivity activity;

    GetCartNumBridgeHandler(GoodDetailActivity goodDetailActivity) {
        super();
        activity = goodDetailActivity;
    }

    @Override
    public void handle(String jsMessageData, JsBridgeResponse response) {
        JSONObject json = new JSONObject();
        try {
            // The count is sent as a string; for example, a count of 3 becomes {"num":"3"}.
            json.put("num", String.valueOf(CartBadgeUtils.getCartNumber(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue())));
            response.accept(json.toString());
            LogHelper.logWarning("getCartNum", json.toString());
            return;
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
