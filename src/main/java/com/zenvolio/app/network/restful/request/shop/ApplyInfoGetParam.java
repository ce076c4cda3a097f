/*
 * Request with no setters of its own that fetches distributor application info; its reply is read
 * as ApplyInfoGetResponse.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.zenvolio.app.network.restful.BaseApiParam;

public class ApplyInfoGetParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApplyInfoGetResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://shop.api.example/api/distributor/apply/info/get";
    }
}
