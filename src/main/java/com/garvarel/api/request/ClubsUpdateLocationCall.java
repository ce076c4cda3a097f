/*
 * Binds a ClubsUpdateLocationRequest to the ClubsUpdateLocationResponse type through
 * AuthenticatedRequest, along with the Volley success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsUpdateLocationResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * api call to update location
 */
public class ClubsUpdateLocationCall
    extends AuthenticatedRequest<ClubsUpdateLocationResponse>
{

    public ClubsUpdateLocationCall(
            ClubsUpdateLocationRequest request,
            Response.Listener<ClubsUpdateLocationResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Forwards the three arguments unchanged; this class has no other members.
        super(request, successListener, failedListener);
    }
}
