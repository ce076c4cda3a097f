/*
 * Sends a POST call with imei, mobiles and contactsNames as text and expects a
 * UsersContactsUploadResponse. The setters only store strings, and getParams copies them into the
 * base params map. Headers and path parameters come from the base unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersContactsUploadResponse;

import java.util.Map;

public class UsersContactsUploadRequest extends ApiRequest2 {

    private String imei;
    /**
     * mobiles and contactsNames are each one string. Any joining of several entries must happen
     * before the setters are called, since nothing here splits or checks them.
     */
    private String mobiles;
    private String contactsNames;


    public UsersContactsUploadRequest(String restUrl) {
        super(restUrl);
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public void setContactsNames(String contactsNames) {
        this.contactsNames = contactsNames;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // Missing values go out as empty strings, so all three keys are always sent.
        if (imei != null)
            setParam("imei", valueToString(imei));
        else
            setParam("imei", "");
        if (mobiles != null)
            setParam("mobiles", valueToString(mobiles));
        else
            setParam("mobiles", "");
        if (contactsNames != null)
            setParam("contactsNames", valueToString(contactsNames));
        else
            setParam("contactsNames", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersContactsUploadResponse> getResponseClazz() {
        return UsersContactsUploadResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/users/contacts/upload";
    }
}
