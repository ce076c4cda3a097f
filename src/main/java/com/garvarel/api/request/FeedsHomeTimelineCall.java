/*
 * Binds a FeedsHomeTimelineRequest to the FeedsHomeTimelineResponse type; the constructor gives
 * the request and both Volley listeners to AuthenticatedRequest unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsHomeTimelineResponse;

public class FeedsHomeTimelineCall extends AuthenticatedRequest<FeedsHomeTimelineResponse> {

	public FeedsHomeTimelineCall(FeedsHomeTimelineRequest request,
			Response.Listener<FeedsHomeTimelineResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
