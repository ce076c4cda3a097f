/*
 * Binds a ClubsProfileRequest to the ClubsProfileResponse type through AuthenticatedRequest, along
 * with the Volley success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsProfileResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsProfileCall
    extends AuthenticatedRequest<ClubsProfileResponse>
{

    public ClubsProfileCall(
            ClubsProfileRequest request,
            Response.Listener<ClubsProfileResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Forwards its arguments in order and keeps nothing itself.
        super(request, successListener, failedListener);
    }
}
