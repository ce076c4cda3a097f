/*
 * Binds an ActivityGetMyActRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed an
 * ActivityGetMyActResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityGetMyActResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class ActivityGetMyActCall extends AuthenticatedRequest<ActivityGetMyActResponse> {
    public ActivityGetMyActCall(ActivityGetMyActRequest request,
            Listener<ActivityGetMyActResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
