package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Pages the orders of a role, optionally of one status, older than queryTime (the create time of the last order shown; 0 for the first page).
 */
public class IndentListParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return IndentListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/indent/list";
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

    public void setNum(String value) {
        if (value == null) params.put("num", "");
        else
            params.put("num", value);
    }

    public void setQueryTime(String value) {
        if (value == null) params.put("queryTime", "");
        else
            params.put("queryTime", value);
    }

    public void setStatus(String value) {
        if (value == null) params.put("status", "");
        else
            params.put("status", value);
    }
}
