package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.ActivityGetGfActListResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Takes an ActivityGetGfActListParams object, not a Request subclass, and forwards it with both
 * listeners to the base class.
 */
public class ActivityGetGfActListCall
    extends AuthenticatedRequest<ActivityGetGfActListResponse>
{

    public ActivityGetGfActListCall(
            ActivityGetGfActListParams request,
            aa<ActivityGetGfActListResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
