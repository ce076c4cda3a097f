package com.zenvolio.app.network.restful.request.business;

import android.text.TextUtils;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Request to create an Alipay order for an existing shop order; the reply carries the signed order string for the Alipay SDK.
 */
public class AlipayOrderCreateParam extends BaseApiParam {

    public AlipayOrderCreateParam() {
        setParam("channel", "goods");
    }

    @Override
    public Class getResponseClazz() {
        return AlipayOrderCreateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.store.example/api/order.alipay.create";
    }

    public void setGid(String value) {
        if (!TextUtils.isEmpty(value)) {
            setParam("gid", value);
        }
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setMessage(String value) {
        if (!TextUtils.isEmpty(value)) {
            setParam("remark", value);
        }
    }

    public void setPhone(String value) {
        setParam("mobile", value);
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    public void setSession(String value) {
        if (!TextUtils.isEmpty(value)) {
            setParam("session", value);
        }
    }
}
