/*
 * Request for the recommend list endpoint, one page at a time: goods id, iid, rid, page number and
 * page size all go through setParam as decimal strings, and the reply is parsed as
 * RecommendWordsResponse.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class RecommendWordsParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return RecommendWordsResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/recommend/list";
    }


    public void setGoodsId(long goodsId) {
        setParam("goodsId", String.valueOf(goodsId));
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    /**
     * For example, page 3 is stored as "3".
     */
    public void setPageNumber(int pageNumber) {
        setParam("pageNumber", String.valueOf(pageNumber));
    }

    public void setPageSize(int pageSize) {
        setParam("pageSize", String.valueOf(pageSize));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
