package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubMemberInviteResponse;

/**
 * 邀请用户加入圈子
 */
public class ClubMemberInviteRequest extends AuthenticatedRequest<ClubMemberInviteResponse> {
    public ClubMemberInviteRequest(ClubMemberInviteParams requestConfig, Response.Listener<ClubMemberInviteResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
