package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

/**
 * The created Alipay order: ret is the signed order string handed to the Alipay SDK, retId the
 * order number.
 */
public class AlipayOrderCreateResponse extends BaseResponse2 {
    private String ret;
    private String retId;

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
}
