package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PraiseGetListResponse;

/**
 * Sends a PraiseListParam and reads the praises of an outdoor object.
 */
public class PraiseListRequest extends AuthenticatedRequest<PraiseGetListResponse> {

	public PraiseListRequest(PraiseListParam request,
			Response.Listener<PraiseGetListResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
