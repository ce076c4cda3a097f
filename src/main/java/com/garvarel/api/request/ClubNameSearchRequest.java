package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubNameSearchResponse;

/**
 * 圈子名称查询
 */
public class ClubNameSearchRequest extends AuthenticatedRequest<ClubNameSearchResponse> {
    public ClubNameSearchRequest(ClubNameSearchParams requestConfig, Response.Listener<ClubNameSearchResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
