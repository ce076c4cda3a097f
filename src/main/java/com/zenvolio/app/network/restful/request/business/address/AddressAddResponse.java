package com.zenvolio.app.network.restful.request.business.address;

import com.garvarel.api.base.BaseResponse2;

/**
 * Answer to adding or editing an address: ret is the id of the address.
 */
public class AddressAddResponse extends BaseResponse2 {
    private long ret;

    public long getRet() {
        return ret;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
