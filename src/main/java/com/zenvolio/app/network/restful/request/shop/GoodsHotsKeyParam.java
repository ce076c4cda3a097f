/*
 * Request for hot search keywords in the shop, sending iid and rid as decimal strings; the reply
 * is read as GoodsHotKeyResponse.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.zenvolio.app.network.restful.BaseApiParam;

public class GoodsHotsKeyParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return GoodsHotKeyResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://shop.api.example/api/shop/hot/search";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
