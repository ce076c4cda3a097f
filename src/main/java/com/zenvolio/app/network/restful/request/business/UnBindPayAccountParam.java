/*
 * Builds the unbind request for a pay account, parsed into a generic ApiResponse; each setter puts
 * its value straight into the inherited params map.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

public class UnBindPayAccountParam extends BaseApiParam {


    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://api.store.example/api/shop/distributor/unbind/payAccount";
    }

    public void setIid(String iid) {
        // A null value is stored as an empty string, so the key is present after the call either
        // way.
        if(iid == null){
            params.put("iid", "");
        }else {
            params.put("iid", iid);
        }
    }

    public void setRid(String rid) {
        if(rid == null){
            params.put("rid", "");
        }else {
            params.put("rid", rid);
        }
    }
}
