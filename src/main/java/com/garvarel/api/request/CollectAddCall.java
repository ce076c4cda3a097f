package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.CollectAddResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Binds CollectAddRequest to CollectAddResponse and forwards both listeners.
 */
public class CollectAddCall
    extends AuthenticatedRequest<CollectAddResponse>
{

    public CollectAddCall(
            CollectAddRequest request,
            aa<CollectAddResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
