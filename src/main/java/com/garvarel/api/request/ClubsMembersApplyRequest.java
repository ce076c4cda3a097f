package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsMembersApplyResponse;

/**
 * 申请加入圈子
 */
public class ClubsMembersApplyRequest extends AuthenticatedRequest<ClubsMembersApplyResponse> {
    public ClubsMembersApplyRequest(ClubsMembersApplyParams requestConfig, Response.Listener<ClubsMembersApplyResponse> listener, Response.ErrorListener errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
