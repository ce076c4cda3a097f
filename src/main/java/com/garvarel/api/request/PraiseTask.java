package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PraiseResponse;

public class PraiseTask extends AuthenticatedRequest<PraiseResponse> {
	public PraiseTask(PraiseRequest request,
			aa<PraiseResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
