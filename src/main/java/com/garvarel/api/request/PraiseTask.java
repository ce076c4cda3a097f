/*
 * Wraps a PraiseRequest and its callbacks in an AuthenticatedRequest typed to PraiseResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PraiseResponse;

public class PraiseTask extends AuthenticatedRequest<PraiseResponse> {
	public PraiseTask(PraiseRequest request,
			Response.Listener<PraiseResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
