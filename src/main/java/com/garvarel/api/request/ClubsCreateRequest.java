package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsCreateResponse;

/**
 * 创建圈子
 */
public class ClubsCreateRequest extends AuthenticatedRequest<ClubsCreateResponse> {
    public ClubsCreateRequest(ClubsCreateParams requestConfig, aa<ClubsCreateResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
