/*
 * Alipay order reply built on BaseResponse2, adding the ret and retId strings with getters and
 * setters.
 */
package com.zenvolio.app.network.restful.request.pay;

import com.garvarel.api.base.BaseResponse2;

public class AliPayOrderResponse extends BaseResponse2 {
    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getRetId() {
        return retId;
    }

    public void setRetId(String retId) {
        this.retId = retId;
    }

    private String retId;//订单号
}
