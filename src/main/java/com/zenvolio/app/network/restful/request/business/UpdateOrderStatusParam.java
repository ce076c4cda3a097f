/*
 * Builds the order status update request. The numeric values are turned into decimal text with
 * String.valueOf, while id and number are passed through as the given strings.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class UpdateOrderStatusParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return UpdateOrderStatusResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.store.example/api/shop/indent/update";
    }

    public void setId(String id) {
        setParam("id", id);
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setNumber(String number) {
        setParam("number", number);
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    /**
     * A status of 2, for instance, goes out as "2".
     */
    public void setStatus(int status) {
        setParam("status", String.valueOf(status));
    }
}
