package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsUpdateTypeResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsUpdateTypeRequest to ClubsUpdateTypeResponse; it only forwards its arguments.
 */
public class ClubsUpdateTypeCall
        extends AuthenticatedRequest<ClubsUpdateTypeResponse>
{

    public ClubsUpdateTypeCall(
            ClubsUpdateTypeRequest request,
            aa<ClubsUpdateTypeResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
