/*
 * Describes a POST to the registerV2 send_code endpoint that carries a login name and a source
 * number as form values. Callers fill the fields through the setters, and getParams later copies
 * them into the inherited params map; the reply is typed as RegisterV2SendCodeResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.RegisterV2SendCodeResponse;

import java.util.Map;

public class RegisterV2SendCodeRequest extends com.garvarel.api.base.ApiRequest2 {

    private String loginName;
    private Integer source;


    /**
     * The secret key goes straight to ApiRequest2; nothing in this class stores or reads it.
     */
    public RegisterV2SendCodeRequest(String secretKey) {
        super(secretKey);
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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
        if(null != loginName) {
            setParam("loginName", valueToString(loginName));
        } else {
            setParam("loginName", "");
        }
        if(null != source) {
            setParam("source", valueToString(source));
        } else {
            setParam("source", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RegisterV2SendCodeResponse> getResponseClazz() {
        return RegisterV2SendCodeResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/registerV2/send_code";
    }


}
