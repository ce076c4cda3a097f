/*
 * Binds a ClubsUpdateTypeRequest to the ClubsUpdateTypeResponse type through AuthenticatedRequest
 * with success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsUpdateTypeResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsUpdateTypeCall
        extends AuthenticatedRequest<ClubsUpdateTypeResponse>
{

    public ClubsUpdateTypeCall(
            ClubsUpdateTypeRequest request,
            Response.Listener<ClubsUpdateTypeResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Forwards its arguments and keeps no state.
        super(request, successListener, failedListener);
    }
}
