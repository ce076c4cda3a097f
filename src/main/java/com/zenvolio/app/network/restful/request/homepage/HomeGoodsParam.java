/*
 * Builds the home-page goods list request, with sorting and paging. Unlike the address requests,
 * every value, ids and page numbers included, is passed through as the caller's string with no
 * conversion. The reply maps into HomeGoodsResponse.
 */
package com.zenvolio.app.network.restful.request.homepage;

import com.zenvolio.app.network.restful.BaseApiParam;

public class HomeGoodsParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return HomeGoodsResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/homePage/goods/list";
    }

    public void setRid(String rid) {
        setParam("rid", rid);
    }

    public void setIid(String iid) {
        setParam("iid", iid);
    }

    /**
     * The method is named setSortColum, but the key it writes is sortColumn.
     */
    public void setSortColum(String sortColumn) {
        setParam("sortColumn", sortColumn);
    }

    public void setSortType(String sortType) {
        setParam("sortType", sortType);
    }

    public void setPageNumber(String pageNumber) {
        setParam("pageNumber", pageNumber);
    }

    public void setPageSize(String pageSize) {
        setParam("pageSize", pageSize);
    }
}
