package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubMemberAgreeInviteResponse;

/**
 * 用户同意入圈邀请
 */
public class ClubMemberAgreeInviteRequest extends AuthenticatedRequest<ClubMemberAgreeInviteResponse> {
    public ClubMemberAgreeInviteRequest(ClubMemberAgreeInviteParams requestConfig, aa<ClubMemberAgreeInviteResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
