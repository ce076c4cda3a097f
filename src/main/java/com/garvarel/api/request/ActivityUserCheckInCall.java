/*
 * Pairs an ActivityUserCheckInRequest with listeners typed for ActivityUserCheckInResponse, and
 * passes all three unchanged to AuthenticatedRequest; it holds no logic of its own.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityUserCheckInResponse;

public class ActivityUserCheckInCall extends AuthenticatedRequest<ActivityUserCheckInResponse> {

	public ActivityUserCheckInCall(ActivityUserCheckInRequest request,
			com.android.volley.Response.Listener<ActivityUserCheckInResponse> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
