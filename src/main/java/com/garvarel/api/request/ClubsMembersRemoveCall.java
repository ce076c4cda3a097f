/*
 * Wraps a ClubsMembersRemoveRequest in AuthenticatedRequest, typed to ClubsMembersRemoveResponse,
 * together with the Volley success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsMembersRemoveResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsMembersRemoveCall
    extends AuthenticatedRequest<ClubsMembersRemoveResponse>
{

    public ClubsMembersRemoveCall(
            ClubsMembersRemoveRequest request,
            Response.Listener<ClubsMembersRemoveResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // No state is kept here; the three arguments go straight to the base constructor
        // unchanged.
        super(request, successListener, failedListener);
    }
}
