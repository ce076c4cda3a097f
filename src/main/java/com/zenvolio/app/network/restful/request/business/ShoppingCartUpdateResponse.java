package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

/**
 * Answer to changing a cart entry: when the change is refused, ret is the stock the goods has
 * left, which the cart row shows again.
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
