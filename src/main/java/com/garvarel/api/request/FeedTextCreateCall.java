/*
 * Ties a FeedTextCreateRequest to the FeedTextCreateResponse type; the constructor hands the
 * request and the Volley success and error listeners to AuthenticatedRequest unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedTextCreateResponse;

public class FeedTextCreateCall extends AuthenticatedRequest<FeedTextCreateResponse> {

	public FeedTextCreateCall(FeedTextCreateRequest request,
			Response.Listener<FeedTextCreateResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
