package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.CollectGetResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds CollectGetRequest to CollectGetResponse and forwards both listeners.
 */
public class CollectGetCall
    extends AuthenticatedRequest<CollectGetResponse>
{

    public CollectGetCall(
            CollectGetRequest request,
            aa<CollectGetResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
