package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

/**
 * Answer to changing a cart entry: ret is the count the server now holds for it.
 */
public class ShoppingCartUpdateResponse extends BaseResponse2 {
    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
