/*
 * Binds a ClubsUpdateAnnouncementRequest to the ClubsUpdateAnnouncementResponse type through
 * AuthenticatedRequest, passing the Volley success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ClubsUpdateAnnouncementResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ClubsUpdateAnnouncementCall
    extends AuthenticatedRequest<ClubsUpdateAnnouncementResponse>
{

    public ClubsUpdateAnnouncementCall(
            ClubsUpdateAnnouncementRequest request,
            Response.Listener<ClubsUpdateAnnouncementResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Only forwards the three arguments; the class holds no state.
        super(request, successListener, failedListener);
    }
}
