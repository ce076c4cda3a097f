/*
 * Binds an ActivityGetNeedPayRequest to the authenticated request base, so replies arrive typed as
 * ActivityGetNeedPayResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityGetNeedPayResponse;

public class ActivityGetNeedPayCall extends AuthenticatedRequest<ActivityGetNeedPayResponse> {

    /**
     * Passes the request and both callbacks unchanged to the base; executor is the error callback.
     */
    public ActivityGetNeedPayCall(ActivityGetNeedPayRequest request,
                               Response.Listener<ActivityGetNeedPayResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
