/*
 * Requests the address list for the given iid and rid. Each value is sent as its decimal string,
 * and the reply maps into AddressListResponse.
 */
package com.zenvolio.app.network.restful.request.business.address;

import com.zenvolio.app.network.restful.BaseApiParam;

public class AddressListParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return AddressListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/address/list";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
