/*
 * Builds the request that deletes one address, picked by id together with iid and rid. The reply
 * maps to plain ApiResponse, with no payload class of its own.
 */
package com.zenvolio.app.network.restful.request.business.address;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

public class AddressDeleteParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/address/delete";
    }

    /**
     * Converted with String.valueOf, so 7 is sent as "7".
     */
    public void setId(long id) {
        setParam("id", String.valueOf(id));
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
