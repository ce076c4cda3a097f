/*
 * Requests the home page's display sections, given rid and iid as strings, and maps the reply into
 * HomePageResponse.
 */
package com.zenvolio.app.network.restful.request.homepage;

import com.zenvolio.app.network.restful.BaseApiParam;

public class HomePageParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return HomePageResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/pageShow/list";
    }

    /**
     * Despite its name, writes under the key 'rid', the same key the other requests use.
     */
    public void setRoleId(String rid){
        setParam("rid",rid);
    }

    public void setIid(String iid){
        setParam("iid",iid);
    }
}
