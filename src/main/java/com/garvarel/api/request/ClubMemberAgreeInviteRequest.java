package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubMemberAgreeInviteResponse;

/**
 * 用户同意入圈邀请
 */
public class ClubMemberAgreeInviteRequest extends AuthenticatedRequest<ClubMemberAgreeInviteResponse> {
    public ClubMemberAgreeInviteRequest(ClubMemberAgreeInviteParams requestConfig, Response.Listener<ClubMemberAgreeInviteResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
