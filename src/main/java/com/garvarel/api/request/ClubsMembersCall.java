/*
 * Pairs a ClubsMembersParams object with the ClubsMembersResponse type by extending
 * AuthenticatedRequest and adding nothing else.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsMembersResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsMembersCall
        extends AuthenticatedRequest<ClubsMembersResponse>
{

    public ClubsMembersCall(
            ClubsMembersParams request,
            Response.Listener<ClubsMembersResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Passes the parameters, the success listener and the error listener to the base
        // constructor in the same order.
        super(request, successListener, failedListener);
    }

}
