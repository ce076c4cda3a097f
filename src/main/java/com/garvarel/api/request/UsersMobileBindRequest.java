/*
 * Builds a POST request that sends a login name, a type, a password and a verify code to a fixed
 * users/mobile/bind endpoint, with the reply read as UsersMobileBindResponse. Callers fill the
 * fields through the setters before getParams reads them.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersMobileBindResponse;

import java.util.Map;

public class UsersMobileBindRequest extends ApiRequest2 {

    private String loginName;
    /**
     * Boxed so it can stay null when no setter call was made.
     */
    private Integer type;
    private String passWord;
    private String verifyCode;


    public UsersMobileBindRequest(String restUrl) {
        super(restUrl);
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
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
        // Each of the four fields is written under its own key on every call, and a null field is
        // sent as an empty string, so an unset type yields type="".
        if (loginName != null)
            setParam("loginName", valueToString(loginName));
        else
            setParam("loginName", "");
        if (type != null)
            setParam("type", valueToString(type));
        else
            setParam("type", "");
        if (passWord != null)
            setParam("passWord", valueToString(passWord));
        else
            setParam("passWord", "");
        if (verifyCode != null)
            setParam("verifyCode", valueToString(verifyCode));
        else
            setParam("verifyCode", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersMobileBindResponse> getResponseClazz() {
        return UsersMobileBindResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The endpoint is a constant and does not use the constructor argument.
        return "https://api.service.example/v1/users/mobile/bind";
    }
}
