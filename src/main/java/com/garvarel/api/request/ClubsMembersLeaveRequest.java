package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsMembersLeaveResponse;

/**
 * 退出圈子
 */
public class ClubsMembersLeaveRequest extends AuthenticatedRequest<ClubsMembersLeaveResponse> {
    public ClubsMembersLeaveRequest(ClubsMembersLeaveParams requestConfig, aa<ClubsMembersLeaveResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
