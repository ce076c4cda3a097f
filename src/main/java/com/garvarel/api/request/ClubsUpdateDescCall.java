/*
 * Binds a ClubsUpdateDescRequest to the ClubsUpdateDescResponse type through AuthenticatedRequest
 * with Volley success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsUpdateDescResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsUpdateDescCall
    extends AuthenticatedRequest<ClubsUpdateDescResponse>
{

    public ClubsUpdateDescCall(
            ClubsUpdateDescRequest request,
            Response.Listener<ClubsUpdateDescResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Forwards everything to the base constructor and stores nothing.
        super(request, successListener, failedListener);
    }
}
