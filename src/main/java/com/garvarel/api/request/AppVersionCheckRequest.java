package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.AppVersionCheckResponse;

/**
 * app版本检测
 */
public class AppVersionCheckRequest extends AuthenticatedRequest<AppVersionCheckResponse> {
    public AppVersionCheckRequest(AppVersionCheckRequest2 requestConfig, Response.Listener<AppVersionCheckResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
