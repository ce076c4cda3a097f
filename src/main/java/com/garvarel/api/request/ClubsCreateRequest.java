package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsCreateResponse;

/**
 * 创建圈子
 */
public class ClubsCreateRequest extends AuthenticatedRequest<ClubsCreateResponse> {
    public ClubsCreateRequest(ClubsCreateParams requestConfig, Response.Listener<ClubsCreateResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
