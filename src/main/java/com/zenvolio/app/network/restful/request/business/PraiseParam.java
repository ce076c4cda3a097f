/*
 * Request for the praise endpoint, sending iid and rid as decimal strings with key and type as
 * given; its reply type PraiseResponse comes from the com.garvarel.api package.
 */
package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.response.PraiseResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

public class PraiseParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return PraiseResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/praise";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setKey(String key) {
        setParam("key", key);
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    /**
     * Unlike most type setters in these requests, type here is a string and is passed unchanged.
     */
    public void setType(String type) {
        setParam("type", type);
    }
}
