package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Clears all goods footprints (browsing history) of the role.
 */
public class ClearFootParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/footprint/clear";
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
}
