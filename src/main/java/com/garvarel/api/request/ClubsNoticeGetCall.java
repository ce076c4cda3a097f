package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsNoticeGetResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsNoticeGetRequest to ClubsNoticeGetResponse; the listeners pass through to the base
 * class unchanged.
 */
public class ClubsNoticeGetCall
    extends AuthenticatedRequest<ClubsNoticeGetResponse>
{

    public ClubsNoticeGetCall(
            ClubsNoticeGetRequest request,
            aa<ClubsNoticeGetResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
