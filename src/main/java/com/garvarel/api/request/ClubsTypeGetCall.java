/*
 * Binds a ClubsTypeGetRequest to the ClubsTypeGetResponse type through AuthenticatedRequest and
 * the Volley listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsTypeGetResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsTypeGetCall
        extends AuthenticatedRequest<ClubsTypeGetResponse>
{

    public ClubsTypeGetCall(
            ClubsTypeGetRequest request,
            Response.Listener<ClubsTypeGetResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // This is a pure forwarding constructor with no fields.
        super(request, successListener, failedListener);
    }
}
