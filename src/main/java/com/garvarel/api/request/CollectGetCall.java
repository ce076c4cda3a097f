/*
 * Binds a CollectGetRequest to the CollectGetResponse type through AuthenticatedRequest and the
 * two Volley listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.CollectGetResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class CollectGetCall
    extends AuthenticatedRequest<CollectGetResponse>
{

    public CollectGetCall(
            CollectGetRequest request,
            Response.Listener<CollectGetResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Forwards the arguments to the base constructor unchanged.
        super(request, successListener, failedListener);
    }
}
