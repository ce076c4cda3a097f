/*
 * Pairs a PraiseGetListRequest with its listeners in an AuthenticatedRequest, so the parsed
 * PraiseGetListResponse goes to the success callback.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PraiseGetListResponse;

public class PraiseGetListTask extends AuthenticatedRequest<PraiseGetListResponse> {
	public PraiseGetListTask(PraiseGetListRequest request,
			Response.Listener<PraiseGetListResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
