/*
 * Pairs a FeedsCommentRequest with the FeedsCommentResponse type; the constructor forwards the
 * request and both Volley listeners to AuthenticatedRequest unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCommentResponse;

public class FeedsCommentCall extends AuthenticatedRequest<FeedsCommentResponse> {

	public FeedsCommentCall(FeedsCommentRequest request,
			Response.Listener<FeedsCommentResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
