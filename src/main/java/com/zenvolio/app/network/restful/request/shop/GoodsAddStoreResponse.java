/*
 * Add-to-shop reply built on BaseResponse2, adding one long ret with its getter and setter.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.garvarel.api.base.BaseResponse2;

public class GoodsAddStoreResponse extends BaseResponse2 {
    private long ret;

    public long getRet() {
        return ret;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
