/*
 * Request that adds one goods item to the little shop, sending iid, rid and id as decimal strings;
 * the reply is read as GoodsAddStoreResponse.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.zenvolio.app.network.restful.BaseApiParam;

public class GoodsAddStoreParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return GoodsAddStoreResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://shop.api.example/api/shop/little/shop/add";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    /**
     * The goods id goes under the key id here.
     */
    public void setId(long id) {
        setParam("id", String.valueOf(id));
    }
}
