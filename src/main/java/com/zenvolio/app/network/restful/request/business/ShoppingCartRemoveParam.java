/*
 * Request for the cart delete endpoint, sending id, iid and rid through setParam, with the generic
 * ApiResponse as its reply type.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

public class ShoppingCartRemoveParam extends BaseApiParam{


    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/cart/delete";
    }


    public void setId(String id) {
        setParam("id", String.valueOf(id));
    }

    /**
     * iid and rid go out as decimal strings, so 42 becomes "42".
     */
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
