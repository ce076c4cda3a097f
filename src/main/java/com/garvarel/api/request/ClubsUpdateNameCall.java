/*
 * Binds a ClubsUpdateNameRequest to the ClubsUpdateNameResponse type through AuthenticatedRequest
 * and Volley listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsUpdateNameResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsUpdateNameCall
    extends AuthenticatedRequest<ClubsUpdateNameResponse>
{

    public ClubsUpdateNameCall(
            ClubsUpdateNameRequest request,
            Response.Listener<ClubsUpdateNameResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Pure forwarding to the base constructor.
        super(request, successListener, failedListener);
    }
}
