/*
 * Binds a CollectDelRequest to the CollectDelResponse type through AuthenticatedRequest with
 * Volley listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.CollectDelResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class CollectDelCall
    extends AuthenticatedRequest<CollectDelResponse>
{

    public CollectDelCall(
            CollectDelRequest request,
            Response.Listener<CollectDelResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Forwards its arguments; no state is kept here.
        super(request, successListener, failedListener);
    }
}
