package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Fetches one order (indent) with its goods lines.
 */
public class IndentDetailParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return IndentDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/indent/get";
    }

    public void setIid(String value) {
        if (value == null) params.put("iid", "");
        else
            params.put("iid", value);
    }

    public void setRid(String value) {
        if (value == null) params.put("rid", "");
        else
            params.put("rid", value);
    }

    public void setId(String value) {
        if (value == null) params.put("id", "");
        else
            params.put("id", value);
    }
}
