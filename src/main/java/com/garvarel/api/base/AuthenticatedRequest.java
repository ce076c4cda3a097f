package com.garvarel.api.base;

import com.b.a.aa;
import com.b.a.z;

public abstract class AuthenticatedRequest<T> extends BaseRequest<T> {
    public AuthenticatedRequest(RequestConfig config, aa<T> listener, z errorListener) {
        super(config.getMethod(), config.getUrl(), config.getResponseClazz(), listener, errorListener);
        setHeader("Authorization", "bearer " + config.getToken());
        setParams(config.getParams());
        setPathParams(config.getPathParams());
        setHeaders(config.getHeaders());
        setHeader("User-Agent", ClientInfo.getInstance().getUserAgent());
    }
}
