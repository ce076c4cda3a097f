/*
 * Binds a ClubsUpdateImgRequest to the ClubsUpdateImgResponse type through AuthenticatedRequest
 * and two Volley listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsUpdateImgResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsUpdateImgCall
    extends AuthenticatedRequest<ClubsUpdateImgResponse>
{

    public ClubsUpdateImgCall(
            ClubsUpdateImgRequest request,
            Response.Listener<ClubsUpdateImgResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Passes its arguments straight through; no fields are kept.
        super(request, successListener, failedListener);
    }
}
