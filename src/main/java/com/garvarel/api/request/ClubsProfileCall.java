package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsProfileResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsProfileRequest to ClubsProfileResponse; it adds nothing beyond the base constructor.
 */
public class ClubsProfileCall
    extends AuthenticatedRequest<ClubsProfileResponse>
{

    public ClubsProfileCall(
            ClubsProfileRequest request,
            aa<ClubsProfileResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
