package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsMembersResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Unlike its siblings, this call takes a ClubsMembersParams rather than an ApiRequest2 subclass.
 */
public class ClubsMembersCall
        extends AuthenticatedRequest<ClubsMembersResponse>
{

    public ClubsMembersCall(
            ClubsMembersParams request,
            aa<ClubsMembersResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }

}
