/*
 * Request for the order settle endpoint, sending iid, rid, num and type as decimal strings and key
 * and property as given; it reuses OrderSettleResponse, the same reply type as the cart settle
 * request.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class ShopSettleParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return OrderSettleResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/order/settle";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setKey(String key) {
        setParam("key", key);
    }

    /**
     * For example, num 2 becomes "2".
     */
    public void setNum(int num) {
        setParam("num", String.valueOf(num));
    }

    public void setProperty(String property) {
        setParam("property", property);
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    public void setType(int type) {
        setParam("type", String.valueOf(type));
    }
}
