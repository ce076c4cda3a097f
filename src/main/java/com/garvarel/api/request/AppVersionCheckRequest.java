package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.AppVersionCheckResponse;

/**
 * app版本检测
 */
public class AppVersionCheckRequest extends AuthenticatedRequest<AppVersionCheckResponse> {
    public AppVersionCheckRequest(AppVersionCheckRequest2 requestConfig, aa<AppVersionCheckResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
