package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsMembersAcceptResponse;

/**
 * 批准用户正式加入圈子
 */
public class ClubsMembersAcceptRequest extends AuthenticatedRequest<ClubsMembersAcceptResponse> {
    public ClubsMembersAcceptRequest(ClubsMembersAcceptParams requestConfig, aa<ClubsMembersAcceptResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
