/*
 * Binds an ActivityGetJoinInfoRequest to the ActivityGetJoinInfoResponse type by passing the
 * request and both Volley listeners straight to AuthenticatedRequest, adding no logic of its own.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityGetJoinInfoResponse;

public class ActivityGetJoinInfoCall extends AuthenticatedRequest<ActivityGetJoinInfoResponse> {

	public ActivityGetJoinInfoCall(ActivityGetJoinInfoRequest request,
			Response.Listener<ActivityGetJoinInfoResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
