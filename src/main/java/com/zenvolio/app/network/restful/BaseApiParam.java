/*
 * Base for API parameter objects: every request goes as POST, and the token is added as a "token"
 * parameter only when it is non-empty. The token comes from the app's stored access token unless
 * one is passed in.
 */
package com.zenvolio.app.network.restful;

import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.zenvolio.app.app.AppApplication;

import java.util.Map;

public abstract class BaseApiParam extends ApiRequest2 {

    public BaseApiParam() {
        this(AppApplication.getAccessToken());
    }

    public BaseApiParam(String token) {
        super(token);
        if (!TextUtils.isEmpty(token))
            setParam("token", token);
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, String> getPathParams() {
        // Returns the inherited map itself, so changes made by a caller reach the request.
        return this.pathParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }
}
