package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubMembersUpdateResponse;

/**
 * 修改圈子成员角色
 */
public class ClubMembersUpdateRequest extends AuthenticatedRequest<ClubMembersUpdateResponse> {
    public ClubMembersUpdateRequest(ClubMembersUpdateParams requestConfig, aa<ClubMembersUpdateResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
