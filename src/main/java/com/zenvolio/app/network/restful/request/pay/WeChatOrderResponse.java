/*
 * WeChat order reply built on BaseResponse2 and named by WeChatPayOrderParam.getResponseClazz; it
 * adds five strings, ret, ret1, retId, sign and timestamp, each with a getter and setter.
 */
package com.zenvolio.app.network.restful.request.pay;

import com.garvarel.api.base.BaseResponse2;

public class WeChatOrderResponse extends BaseResponse2 {
    private String ret;
    private String ret1;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getRet1() {
        return ret1;
    }

    public void setRet1(String ret1) {
        this.ret1 = ret1;
    }

    public String getRetId() {
        return retId;
    }

    public void setRetId(String retId) {
        this.retId = retId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * These three fields sit below the accessors but are ordinary instance fields, so their
     * position changes nothing.
     */
    private String retId;
    private String sign;
    private String timestamp;
}
