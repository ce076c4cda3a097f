package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Asks for the customer service roles of the shop, to open a chat with one.
 */
public class CustomerServiceParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return CustomerServiceResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/customer/service/get";
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }
}
