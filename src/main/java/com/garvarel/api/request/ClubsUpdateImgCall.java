package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ClubsUpdateImgResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds ClubsUpdateImgRequest to ClubsUpdateImgResponse; it only forwards its arguments.
 */
public class ClubsUpdateImgCall
    extends AuthenticatedRequest<ClubsUpdateImgResponse>
{

    public ClubsUpdateImgCall(
            ClubsUpdateImgRequest request,
            aa<ClubsUpdateImgResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
