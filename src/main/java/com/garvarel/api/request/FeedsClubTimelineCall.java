/*
 * Ties a FeedsClubTimelineRequest to the FeedsClubTimelineResponse type, giving the request and
 * both Volley listeners to AuthenticatedRequest as they are.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsClubTimelineResponse;

public class FeedsClubTimelineCall extends AuthenticatedRequest<FeedsClubTimelineResponse> {

	public FeedsClubTimelineCall(FeedsClubTimelineRequest request,
			Response.Listener<FeedsClubTimelineResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
