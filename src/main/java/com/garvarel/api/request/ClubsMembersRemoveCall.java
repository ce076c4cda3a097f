package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsMembersRemoveResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Ties a ClubsMembersRemoveRequest to its response type and hands both listeners to the base
 * class.
 */
public class ClubsMembersRemoveCall
    extends AuthenticatedRequest<ClubsMembersRemoveResponse>
{

    public ClubsMembersRemoveCall(
            ClubsMembersRemoveRequest request,
            aa<ClubsMembersRemoveResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
