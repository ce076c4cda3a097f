package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Pages the goods footprints (goods the role looked at), newest first.
 */
public class FootprintsParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return FootprintsResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/footprint/list";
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

    public void setPageNumber(int value) {
        setParam("pageNumber", String.valueOf(value));
    }

    public void setPageSize(int value) {
        setParam("pageSize", String.valueOf(value));
    }
}
