/*
 * Bridge handler for the page's collect call: it has the activity turn the JSON payload into a
 * CommonCard and then submits that card, passing the bridge callback along.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;

class CollectHandler implements JsBridgeHandler {

    final GoodDetailActivity activity;

    CollectHandler(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse callback) {
        LogHelper.logWarning("collect", data);
        // When no card is built, nothing is submitted and the callback is never invoked.
        CommonCard goodCard = activity.buildCardFromJson(data);
        if (goodCard != null) {
            activity.submitCard(goodCard, callback);
        }
    }
}
