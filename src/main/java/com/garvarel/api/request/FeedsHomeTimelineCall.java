package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsHomeTimelineResponse;

public class FeedsHomeTimelineCall extends AuthenticatedRequest<FeedsHomeTimelineResponse> {

	public FeedsHomeTimelineCall(FeedsHomeTimelineRequest request,
			aa<FeedsHomeTimelineResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
