package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsSquareTimelineResponse;

public class FeedsSquareTimelineCall extends AuthenticatedRequest<FeedsSquareTimelineResponse> {

	public FeedsSquareTimelineCall(FeedsSquareTimelineRequest request,
			aa<FeedsSquareTimelineResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
