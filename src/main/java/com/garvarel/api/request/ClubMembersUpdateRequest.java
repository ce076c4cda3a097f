package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubMembersUpdateResponse;

/**
 * 修改圈子成员角色
 */
public class ClubMembersUpdateRequest extends AuthenticatedRequest<ClubMembersUpdateResponse> {
    public ClubMembersUpdateRequest(ClubMembersUpdateParams requestConfig, Response.Listener<ClubMembersUpdateResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
