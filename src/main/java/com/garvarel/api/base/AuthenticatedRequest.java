package com.garvarel.api.base;

import com.android.volley.Response;

public abstract class AuthenticatedRequest<T> extends BaseRequest<T> {
    public AuthenticatedRequest(RequestConfig config, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(config.getMethod(), config.getUrl(), config.getResponseClazz(), listener, errorListener);
        setHeader("Authorization", "bearer " + config.getToken());
        setParams(config.getParams());
        setPathParams(config.getPathParams());
        setHeaders(config.getHeaders());
        setHeader("User-Agent", ClientInfo.getInstance().getUserAgent());
    }
}
