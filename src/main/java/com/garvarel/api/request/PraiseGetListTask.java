package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PraiseGetListResponse;

public class PraiseGetListTask extends AuthenticatedRequest<PraiseGetListResponse> {
	public PraiseGetListTask(PraiseGetListRequest request,
			aa<PraiseGetListResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
