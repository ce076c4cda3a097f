/*
 * Bridge handler for the page's buyItNow call: it parses the JSON payload and uses the type field
 * to open the order confirmation screen, either for a goods ID with a quantity and chosen
 * property, or for a goods ID with a numeric id.
 */
package com.zenvolio.app.activity.shopping;

import java.util.Iterator;

import org.json.JSONObject;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;

class BuyNowHandler implements JsBridgeHandler {

    final GoodDetailActivity activity;

    BuyNowHandler(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse callback) {
        LogHelper.logWarning("buyItNow", data);
        try {
            JSONObject object = new JSONObject(data);
            int type = object.getInt("type");
            if (type == 1) {
                int num = object.getInt("num");
                JSONObject prop = object.getJSONObject("property");
                String property = null;
                Iterator ites = prop.keys();
                // The property object is passed on as JSON text only when it has at least one key;
                // for {"type":1,"num":2,"property":{},"goodsId":"g1"} the property stays null.
                if (ites.hasNext()) {
                    property = prop.toString();
                }
                String goodsId = object.getString("goodsId");
                ConfirmOrderActivity.startForGood(activity, 0,
                        goodsId, property, num);
            } else if(type==3){
                String goodsId = object.getString("goodsId");
                long id = object.getLong("id");
                ConfirmOrderActivity.startForId(activity, 0,
                        goodsId, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
