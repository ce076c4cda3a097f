package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsUpdateAnnouncementResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsUpdateAnnouncementRequest to its response; success and failure listeners pass
 * straight to AuthenticatedRequest.
 */
public class ClubsUpdateAnnouncementCall
    extends AuthenticatedRequest<ClubsUpdateAnnouncementResponse>
{

    public ClubsUpdateAnnouncementCall(
            ClubsUpdateAnnouncementRequest request,
            aa<ClubsUpdateAnnouncementResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
