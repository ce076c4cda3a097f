/*
 * Request for the logistics query endpoint; its three string setters store company, iid and
 * transport number, mapping null to an empty string so each key, once set, holds a non-null value,
 * and the reply is typed as LogisticsDetailResponse.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class LogisticsDetailParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return LogisticsDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/logistics/query";
    }


    public void setCompany(String company) {
        if (company == null)
            params.put("company", "");
        else
            params.put("company", company);
    }

    public void setIid(String iid) {
        if (iid == null)
            params.put("iid", "");
        else
            params.put("iid", iid);
    }

    /**
     * For example, setTransportNumber(null) stores an empty string under transportNumber.
     */
    public void setTransportNumber(String transportNumber) {
        if (transportNumber == null)
            params.put("transportNumber", "");
        else
            params.put("transportNumber", transportNumber);
    }
}
