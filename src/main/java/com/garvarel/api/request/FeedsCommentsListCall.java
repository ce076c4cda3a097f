/*
 * Ties a FeedsCommentsListRequest to the FeedsCommentsListResponse type, passing the request and
 * both Volley listeners straight to AuthenticatedRequest.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCommentsListResponse;

public class FeedsCommentsListCall extends AuthenticatedRequest<FeedsCommentsListResponse> {

	public FeedsCommentsListCall(FeedsCommentsListRequest request,
			Response.Listener<FeedsCommentsListResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
