/*
 * Binds a CollectAddRequest to the CollectAddResponse type through AuthenticatedRequest with
 * Volley listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.CollectAddResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class CollectAddCall
    extends AuthenticatedRequest<CollectAddResponse>
{

    public CollectAddCall(
            CollectAddRequest request,
            Response.Listener<CollectAddResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Forwards its arguments without keeping any of them.
        super(request, successListener, failedListener);
    }
}
