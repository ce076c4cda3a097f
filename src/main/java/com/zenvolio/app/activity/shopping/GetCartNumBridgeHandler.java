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

    GetCartNumBridgeHandler(GoodDetailActivity gooddetailactivity) {
        super();
        activity = gooddetailactivity;
    }

    @Override
    public void handle(String jsMessageData, JsBridgeResponse jsbridgeresponse) {
        JSONObject jsonobject = new JSONObject();
        try {
            // The count is sent as a string under "num".
            jsonobject.put("num", String.valueOf(CartBadgeUtils.getCartNumber(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue())));
            jsbridgeresponse.accept(jsonobject.toString());
            LogHelper.logWarning("getCartNum", jsonobject.toString());
            return;
        } catch(JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
