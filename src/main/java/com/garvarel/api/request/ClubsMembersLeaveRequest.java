package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsMembersLeaveResponse;

/**
 * 退出圈子
 */
public class ClubsMembersLeaveRequest extends AuthenticatedRequest<ClubsMembersLeaveResponse> {
    public ClubsMembersLeaveRequest(ClubsMembersLeaveParams requestConfig, Response.Listener<ClubsMembersLeaveResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
