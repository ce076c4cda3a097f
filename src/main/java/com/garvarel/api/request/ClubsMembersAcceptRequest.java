package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsMembersAcceptResponse;

/**
 * 批准用户正式加入圈子
 */
public class ClubsMembersAcceptRequest extends AuthenticatedRequest<ClubsMembersAcceptResponse> {
    public ClubsMembersAcceptRequest(ClubsMembersAcceptParams requestConfig, Response.Listener<ClubsMembersAcceptResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
