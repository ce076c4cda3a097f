/*
 * Binds a ClubsNoticeGetRequest to the ClubsNoticeGetResponse type through AuthenticatedRequest,
 * with Volley success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsNoticeGetResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsNoticeGetCall
    extends AuthenticatedRequest<ClubsNoticeGetResponse>
{

    public ClubsNoticeGetCall(
            ClubsNoticeGetRequest request,
            Response.Listener<ClubsNoticeGetResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // This only forwards its arguments; the class keeps no fields of its own.
        super(request, successListener, failedListener);
    }
}
