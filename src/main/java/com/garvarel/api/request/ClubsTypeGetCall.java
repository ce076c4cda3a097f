package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsTypeGetResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsTypeGetRequest to ClubsTypeGetResponse and forwards both listeners.
 */
public class ClubsTypeGetCall
        extends AuthenticatedRequest<ClubsTypeGetResponse>
{

    public ClubsTypeGetCall(
            ClubsTypeGetRequest request,
            aa<ClubsTypeGetResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
