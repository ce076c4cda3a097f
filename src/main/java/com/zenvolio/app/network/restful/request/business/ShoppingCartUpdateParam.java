/*
 * Builds the request that changes one cart entry. The response class and endpoint are fixed, and
 * each setter stores one value under its own key through the inherited setParam, converting
 * numbers to decimal text.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class ShoppingCartUpdateParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ShoppingCartUpdateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.store.example/api/shop/cart/update";
    }

    public void setGoodsId(long goodsId){
        setParam("goodsId", String.valueOf(goodsId));
    }

    public void setId(long id) {
        setParam("id", String.valueOf(id));
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    /**
     * For example, num 3 is stored as the text "3".
     */
    public void setNum(int num){
        setParam("num", String.valueOf(num));
    }

    public void setProperty(String property) {
        setParam("property", property);
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
