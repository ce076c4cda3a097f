/*
 * Handles the "setCartNum" JS bridge message from GoodDetailActivity by increasing the stored cart
 * count for the current role through CartBadgeUtils. The payload is only logged, so the change
 * does not depend on the page's data.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.shop.CartBadgeUtils;

class SetCartNumBridgeHandler implements JsBridgeHandler {
    final GoodDetailActivity activity;

    SetCartNumBridgeHandler(GoodDetailActivity goodDetailActivity) {
        super();
        activity = goodDetailActivity;
    }

    @Override
    public void handle(String jsMessageData, JsBridgeResponse response) {
        LogHelper.logWarning("setCartNum", jsMessageData);
        CartBadgeUtils.increaseCartNumber(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue());
    }
}
