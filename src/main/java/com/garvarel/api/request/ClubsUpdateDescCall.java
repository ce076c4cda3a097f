package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsUpdateDescResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsUpdateDescRequest to ClubsUpdateDescResponse and forwards both listeners.
 */
public class ClubsUpdateDescCall
    extends AuthenticatedRequest<ClubsUpdateDescResponse>
{

    public ClubsUpdateDescCall(
            ClubsUpdateDescRequest request,
            aa<ClubsUpdateDescResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
