package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityGetJoinInfoResponse;

public class ActivityGetJoinInfoCall extends AuthenticatedRequest<ActivityGetJoinInfoResponse> {

	public ActivityGetJoinInfoCall(ActivityGetJoinInfoRequest request,
			aa<ActivityGetJoinInfoResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
