/*
 * Builds the order creation request for the payment endpoint, parsed into
 * WeixinPayOrderCreateResponse. The constructor seeds channel with "goods", so every instance
 * sends it.
 */
package com.zenvolio.app.network.restful.request.business;

import android.text.TextUtils;

import com.zenvolio.app.network.restful.BaseApiParam;

public class WeixinPayOrderCreateParam extends BaseApiParam {


    public WeixinPayOrderCreateParam() {
        setParam("channel", "goods");
    }

    @Override
    public Class getResponseClazz() {
        return WeixinPayOrderCreateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.store.example/api/order.wechat.create";
    }

    /**
     * A null or empty gid is skipped, leaving the key absent or any earlier value in place;
     * setMessage, which writes the key remark, and setSession follow the same rule.
     */
    public void setGid(String gid) {
        if(!TextUtils.isEmpty(gid)) {
            setParam("gid", gid);
        }
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setMessage(String message) {
        if(!TextUtils.isEmpty(message)) {
            setParam("remark", message);
        }
    }

    /**
     * The phone goes under mobile with no empty check.
     */
    public void setPhone(String phone) {
        setParam("mobile", phone);
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    public void setSession(String session) {
        if(!TextUtils.isEmpty(session)) {
            setParam("session", session);
        }
    }
}
