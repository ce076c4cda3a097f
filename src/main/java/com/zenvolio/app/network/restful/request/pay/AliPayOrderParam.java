/*
 * Request that creates an Alipay order; each setter passes its value to the inherited setParam
 * under a fixed key, and the reply is read as AliPayOrderResponse.
 */
package com.zenvolio.app.network.restful.request.pay;

import com.zenvolio.app.network.restful.BaseApiParam;

public class AliPayOrderParam extends BaseApiParam {

    public void setChannel(String channel) {
        setParam("channel", channel);
    }

    public void setDesc(String desc) {
        setParam("desc", desc);
    }

    public void setGid(String gid) {
        setParam("gid", gid);
    }

    public void setIid(String iid) {
        setParam("iid", iid);
    }

    public void setMobile(String mobile) {
        setParam("mobile", mobile);
    }

    public void setRemark(String remark) {
        setParam("remark", remark);
    }

    /**
     * The role id is sent under the short key rid, the same key the shop requests use.
     */
    public void setRoleId(String roleId) {
        setParam("rid", roleId);
    }

    public void setSession(String session) {
        setParam("session", session);
    }

    @Override
    public Class getResponseClazz() {
        return AliPayOrderResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return
                "https://shop.api.example/api/order.alipay.create";
    }
}
