package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.CollectDelResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds CollectDelRequest to CollectDelResponse; it only forwards its arguments.
 */
public class CollectDelCall
    extends AuthenticatedRequest<CollectDelResponse>
{

    public CollectDelCall(
            CollectDelRequest request,
            aa<CollectDelResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
