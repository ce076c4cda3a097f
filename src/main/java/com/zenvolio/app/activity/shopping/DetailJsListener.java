/*
 * Bridge response object bound to the goods-detail activity; accept has an empty body, so passing
 * this object to a bridge call gives a reply target that does nothing.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.jsbridge.JsBridgeResponse;

class DetailJsListener implements JsBridgeResponse {

    final GoodDetailActivity activity;

    DetailJsListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String msg) {
        // Messages from the page are ignored.
    }
}
