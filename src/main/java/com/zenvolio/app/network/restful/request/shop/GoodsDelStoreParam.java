/*
 * Request that removes one goods item from the little shop, taking the same three long ids as
 * GoodsAddStoreParam; the reply is GoodsDelStoreResponse.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.zenvolio.app.network.restful.BaseApiParam;

public class GoodsDelStoreParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return GoodsDelStoreResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://shop.api.example/api/shop/little/shop/delete";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    /**
     * Unlike the add request, the id is sent under the key goodsId, so setId(42) sets goodsId to
     * "42".
     */
    public void setId(long id) {
        setParam("goodsId", String.valueOf(id));
    }
}
