/*
 * Ties an ActivityGetGfActListParams object to the ActivityGetGfActListResponse type by extending
 * AuthenticatedRequest.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.ActivityGetGfActListResponse;
import com.garvarel.api.base.AuthenticatedRequest;

public class ActivityGetGfActListCall
    extends AuthenticatedRequest<ActivityGetGfActListResponse>
{

    public ActivityGetGfActListCall(
            ActivityGetGfActListParams request,
            Response.Listener<ActivityGetGfActListResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // The class declares nothing else, so everything after construction, including what
        // happens to both Volley listeners, is inherited from AuthenticatedRequest.
        super(request, successListener, failedListener);
    }
}
