/*
 * Request for the cart get endpoint; every setter converts its value to a string through setParam
 * and the reply is parsed as ShoppingCartResponse.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class ShoppingCartParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return ShoppingCartResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/carts/get";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    /**
     * The boolean is sent as "true" or "false", the text String.valueOf gives.
     */
    public void setIsLt(boolean isLt) {
        setParam("isLt", String.valueOf(isLt));
    }

    public void setNum(int num) {
        setParam("num", String.valueOf(num));
    }

    /**
     * queryTime goes out as the decimal digits of the long.
     */
    public void setQueryTime(long queryTime) {
        setParam("queryTime", String.valueOf(queryTime));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
