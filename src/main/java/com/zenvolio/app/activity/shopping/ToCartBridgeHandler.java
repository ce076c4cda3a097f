/*
 * Handles the "toCart" JS bridge message from GoodDetailActivity by logging the payload and
 * starting ShoppingCartActivity. The payload is only logged and does not change the target screen.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;

class ToCartBridgeHandler implements JsBridgeHandler {
    final GoodDetailActivity activity;

    ToCartBridgeHandler(GoodDetailActivity goodDetailActivity) {
        super();
        activity = goodDetailActivity;
    }

    @Override
    public void handle(String jsMessageData, JsBridgeResponse response) {
        LogHelper.logWarning("toCart", jsMessageData);
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }
}
