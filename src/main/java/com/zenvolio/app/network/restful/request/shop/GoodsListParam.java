/*
 * Request for a paged, sorted goods list filtered by brand and type; all eight setters take
 * strings and pass them unchanged to setParam, and the reply is read as GoodsListResponse.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.zenvolio.app.network.restful.BaseApiParam;

public class GoodsListParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return GoodsListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://shop.api.example/api/shop/goods/list";
    }

    public void setBrandId(String brandId) {
        setParam("brandId", brandId);
    }

    public void setTypeId(String typeId) {
        setParam("typeId", typeId);
    }

    public void setIid(String iid) {
        setParam("iid", iid);
    }

    /**
     * Paging values are strings, e.g. setPageNumber("2") with setPageSize("20").
     */
    public void setPageNumber(String pageNumber) {
        setParam("pageNumber", pageNumber);
    }

    public void setPageSize(String pageSize) {
        setParam("pageSize", pageSize);
    }

    public void setRid(String rid) {
        setParam("rid", rid);
    }

    /**
     * The key is spelled sortColumn even though the method is setSortColum.
     */
    public void setSortColum(String sortColum) {
        setParam("sortColumn", sortColum);
    }

    public void setSortType(String sortType) {
        setParam("sortType", sortType);
    }
}
