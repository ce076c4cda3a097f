/*
 * Request that submits a distributor code application with applyInfo, iid, mobile and name, each
 * passed to the inherited setParam under a key equal to its name; the reply is a plain
 * ApiResponse.
 */
package com.zenvolio.app.network.restful.request.shop;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

public class ApplyInfoSubmitParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "https://shop.api.example/api/distributor/code/apply";
    }

    public void setApplyInfo(String applyInfo) {
        setParam("applyInfo", applyInfo);
    }

    public void setIid(String iid) {
        setParam("iid", iid);
    }

    public void setMobile(String mobile) {
        setParam("mobile", mobile);
    }

    public void setName(String name) {
        setParam("name", name);
    }
}
