package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Fetches the distributor with the pay accounts (Alipay, WeChat) bound to it for commission payouts.
 */
public class BindAccountGetParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return BindAccountGetResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/distributor/payAccount/get";
    }

    public void setIid(String value) {
        if (value == null) params.put("iid", "");
        else
            params.put("iid", value);
    }

    public void setRid(String value) {
        if (value == null) params.put("rid", "");
        else
            params.put("rid", value);
    }
}
