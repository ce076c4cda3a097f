package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsUpdateNameResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsUpdateNameRequest to ClubsUpdateNameResponse and forwards both listeners.
 */
public class ClubsUpdateNameCall
    extends AuthenticatedRequest<ClubsUpdateNameResponse>
{

    public ClubsUpdateNameCall(
            ClubsUpdateNameRequest request,
            aa<ClubsUpdateNameResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
