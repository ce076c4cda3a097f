/*
 * Holds the fields returned by the payment order request as plain strings, on top of whatever
 * BaseResponse2 carries. It has no logic, only getters and setters that read and replace each
 * field.
 */
package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

public class WeixinPayOrderCreateResponse extends BaseResponse2 {

    /**
     * All five values, timestamp included, are kept as text and never parsed here.
     */
    private String ret;
    private String ret1;
    private String retId;
    private String sign;
    private String timestamp;

    public String getRet() {
        return ret;
    }

    public String getRet1() {
        return ret1;
    }

    public String getRetId() {
        return retId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setRet1(String ret1) {
        this.ret1 = ret1;
    }

    public void setRetId(String retId) {
        this.retId = retId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
