package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Pages the users who liked a goods item; the key is the goods id as the detail page holds it.
 */
public class GoodsLikerParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return GoodsLikerResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/praise/list";
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    public void setKey(String value) {
        setParam("key", value);
    }

    public void setPageNum(int value) {
        setParam("pageNumber", String.valueOf(value));
    }
}
