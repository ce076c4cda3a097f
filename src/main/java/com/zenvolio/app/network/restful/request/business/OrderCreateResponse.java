package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

/**
 * The created order: ret is its id, used for paying it and for opening its detail.
 */
public class OrderCreateResponse extends BaseResponse2 {
    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
