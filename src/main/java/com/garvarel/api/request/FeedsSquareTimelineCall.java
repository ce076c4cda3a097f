/*
 * Pairs a FeedsSquareTimelineRequest with the FeedsSquareTimelineResponse type, handing the
 * request and both Volley listeners to AuthenticatedRequest without change.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsSquareTimelineResponse;

public class FeedsSquareTimelineCall extends AuthenticatedRequest<FeedsSquareTimelineResponse> {

	public FeedsSquareTimelineCall(FeedsSquareTimelineRequest request,
			Response.Listener<FeedsSquareTimelineResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
