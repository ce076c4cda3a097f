package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubNameSearchResponse;

/**
 * 圈子名称查询
 */
public class ClubNameSearchRequest extends AuthenticatedRequest<ClubNameSearchResponse> {
    public ClubNameSearchRequest(ClubNameSearchParams requestConfig, aa<ClubNameSearchResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
