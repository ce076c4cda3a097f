/*
 * Request for the myTeam1 endpoint; it shares MyTeamResponse with MyTeamParam and differs from it
 * by the extra queryRid key.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class MyTeam1Param extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return MyTeamResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/distributor/myTeam1/get";
    }

    /**
     * Null ids become empty strings rather than leaving a null in params.
     */
    public void setIid(String iid) {
        if (iid == null) params.put("iid", "");
        else
        params.put("iid", iid);
    }

    public void setRid(String rid) {
        if (rid == null) params.put("rid", "");
        else
        params.put("rid", rid);
    }

    /**
     * Paging values and queryRid are numbers turned into decimal strings, so setPageNumber(2)
     * stores "2".
     */
    public void setPageNumber(int pageNumber) {
        params.put("pageNumber", String.valueOf(pageNumber));
    }

    public void setPageSize(int pageSize) {
        params.put("pageSize", String.valueOf(pageSize));
    }

    public void setQueryRid(long queryRid) {
        params.put("queryRid", String.valueOf(queryRid));
    }
}
