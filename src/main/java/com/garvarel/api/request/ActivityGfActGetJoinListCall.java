/*
 * Pairs an ActivityGfActGetJoinListRequest with success and error listeners typed for
 * ActivityGfActGetJoinListResponse, and passes all three unchanged to AuthenticatedRequest; the
 * generic argument fixes the response type the listener receives.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityGfActGetJoinListResponse;

public class ActivityGfActGetJoinListCall extends AuthenticatedRequest<ActivityGfActGetJoinListResponse> {

    public  ActivityGfActGetJoinListCall(ActivityGfActGetJoinListRequest request,
                            com.android.volley.Response.Listener<ActivityGfActGetJoinListResponse> listener,
                            com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
