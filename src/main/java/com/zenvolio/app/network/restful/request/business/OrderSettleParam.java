/*
 * Request for the cart settle endpoint, sending cartIds as given and iid and rid as decimal
 * strings; the reply is parsed as OrderSettleResponse.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class OrderSettleParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return OrderSettleResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/shopCart/settle";
    }

    /**
     * Passed through unchanged, so the caller builds the id list string.
     */
    public void setCartIds(String cartIds) {
        setParam("cartIds", cartIds);
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

}
