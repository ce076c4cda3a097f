package com.zenvolio.app.network.restful.request.shop;

import com.garvarel.api.base.BaseResponse2;
import java.util.List;

/**
 * The hot search words of the shop, most searched first.
 */
public class GoodsHotKeyResponse extends BaseResponse2 {
    private List<String> ret;

    public List<String> getRet() {
        return ret;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }
}
