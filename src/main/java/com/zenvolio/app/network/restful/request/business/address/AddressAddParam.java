/*
 * Builds the request that adds a shipping address. The overrides give the base class a fixed
 * endpoint and AddressAddResponse as the reply type, and each setter records one string parameter
 * through setParam. Nothing here checks that any field was set before the request is sent.
 */
package com.zenvolio.app.network.restful.request.business.address;

import com.zenvolio.app.network.restful.BaseApiParam;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressAddParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return AddressAddResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/address/add";
    }

    /**
     * Packs the four parts into one JSON object and sends its text as the single 'address'
     * parameter. A null part is dropped from the object rather than written as null.
     */
    public void setAddress(String province, String city, String county, String detail){
        JSONObject address = new JSONObject();
        try {
            address.put("province",province);
            address.put("city",city);
            address.put("county",county);
            address.put("detail",detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setParam("address",address.toString());
    }

    /**
     * Long ids go out as decimal strings, so 42 becomes "42".
     */
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    public void setMobile(String mobile){
        setParam("mobile",mobile);
    }

    public void setName(String name){
        setParam("name",name);
    }

    /**
     * Sent as "1" for true and "0" for false.
     */
    public void setDefault(boolean isDefault){
        setParam("isDefault",isDefault ? "1":"0");
    }
}
