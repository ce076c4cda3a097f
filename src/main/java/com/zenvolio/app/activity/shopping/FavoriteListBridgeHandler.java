/*
 * Handles the "favoriteList" JS bridge message from GoodDetailActivity. It reads goodsId from the
 * JSON payload, decrypts it with CryptoUtils and launches GoodsLikerActivity with the decrypted id
 * as a string. Parse and decrypt failures are printed and the message is dropped.
 */
package com.zenvolio.app.activity.shopping;

import java.io.UnsupportedEncodingException;

import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.shop.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteListBridgeHandler implements JsBridgeHandler {
    final GoodDetailActivity activity;

    FavoriteListBridgeHandler(GoodDetailActivity goodDetailActivity) {
        super();
        activity = goodDetailActivity;
    }

    @Override
    public void handle(String jsMessageData, JsBridgeResponse response) {
        LogHelper.logWarning("favoriteList", jsMessageData);
        try {
            // getString throws JSONException when goodsId is missing, so a payload without it
            // opens nothing.
            GoodsLikerActivity.launch(activity, String.valueOf(CryptoUtils.decryptGoodId((new JSONObject(jsMessageData)).getString("goodsId"))));
            return;
        } catch(JSONException e) {
            e.printStackTrace();
            return;
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }
}
