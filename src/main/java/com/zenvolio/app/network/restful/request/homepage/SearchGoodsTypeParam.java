/*
 * Requests the goods types for a given rid and iid, plus a typeId. All three are sent as given
 * strings, and the reply maps into SearchGoodsTypeResponse.
 */
package com.zenvolio.app.network.restful.request.homepage;

import com.zenvolio.app.network.restful.BaseApiParam;

public class SearchGoodsTypeParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return SearchGoodsTypeResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/search/goods/type/list";
    }

    public void setRid(String rid){
        setParam("rid",rid);
    }

    public void setIid(String iid){
        setParam("iid",iid);
    }

    /**
     * Sent under the key typeId exactly as passed.
     */
    public void setTypeId(String typeId){
        setParam("typeId",typeId);
    }
}
