package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ClubsMembersApplyResponse;

/**
 * 申请加入圈子
 */
public class ClubsMembersApplyRequest extends AuthenticatedRequest<ClubsMembersApplyResponse> {
    public ClubsMembersApplyRequest(ClubsMembersApplyParams requestConfig, aa<ClubsMembersApplyResponse> listener, z errorListener) {
        super(requestConfig, listener, errorListener);
    }
}
