/*
 * Builds the request for the indent update endpoint: each setter turns its numeric argument into a
 * decimal string and stores it in the inherited params under a fixed key, and getRestUrl and
 * getResponseClazz give the endpoint and the reply type.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

public class IndentUpdateParam extends BaseApiParam{


    @Override
    public Class getResponseClazz() {
        // Only the generic ApiResponse is named, so no typed body is declared for this call.
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/indent/update";
    }

    public void setId(long id) {
        params.put("id", String.valueOf(id));
    }

    public void setIid(long iid) {
        params.put("iid", String.valueOf(iid));
    }

    public void setNumber(int number) {
        params.put("number", String.valueOf(number));
    }

    public void setRid(long rid) {
        params.put("rid", String.valueOf(rid));
    }

    public void setStatus(int status) {
        params.put("status", String.valueOf(status));
    }
}
