package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Binds a pay account (type 1 Alipay, 2 WeChat) with its holder name and contact phone for commission payouts.
 */
public class BindPayAccountParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.store.example/api/shop/distributor/bind/payAccount";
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

    public void setPayType(int value) {
        setParam("payType", String.valueOf(value));
    }

    public void setPayAccount(String value) {
        if (value == null) params.put("payAccount", "");
        else
            params.put("payAccount", value);
    }

    public void setName(String value) {
        if (value == null) params.put("name", "");
        else
            params.put("name", value);
    }

    public void setContactMobile(String value) {
        if (value == null) params.put("contactMobile", "");
        else
            params.put("contactMobile", value);
    }
}
