package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubMemberInviteResponse;

/**
 * 邀请用户加入圈子
 */
public class ClubMemberInviteRequest extends AuthenticatedRequest<ClubMemberInviteResponse> {
    public ClubMemberInviteRequest(ClubMemberInviteParams requestConfig, aa<ClubMemberInviteResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
