package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsUpdateLocationResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * api call to update location
 */
public class ClubsUpdateLocationCall
    extends AuthenticatedRequest<ClubsUpdateLocationResponse>
{

    /**
     * Forwards the location request and both listeners to AuthenticatedRequest, typed to
     * ClubsUpdateLocationResponse.
     */
    public ClubsUpdateLocationCall(
            ClubsUpdateLocationRequest request,
            aa<ClubsUpdateLocationResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
