package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsClubTimelineResponse;

public class FeedsClubTimelineCall extends AuthenticatedRequest<FeedsClubTimelineResponse> {

	public FeedsClubTimelineCall(FeedsClubTimelineRequest request,
			aa<FeedsClubTimelineResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
