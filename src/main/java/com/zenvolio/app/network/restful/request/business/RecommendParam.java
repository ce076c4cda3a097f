/*
 * Request for the recommend add endpoint, carrying the content text, a numeric goodsId and string
 * iid and rid, with RecommendResponse as the reply type.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class RecommendParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return RecommendResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/recommend/add";
    }

    public void setContent(String content) {
        // Unlike the id setters below, content is put as given, with no null-to-empty mapping.
        params.put("content", content);
    }

    public void setGoodsId(long goodsId) {
        params.put("goodsId", String.valueOf(goodsId));
    }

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
}
