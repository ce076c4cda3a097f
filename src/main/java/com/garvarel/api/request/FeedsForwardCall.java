/*
 * Pairs a FeedsForwardRequest with the FeedsForwardResponse type, forwarding the request and both
 * Volley listeners to AuthenticatedRequest without change.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsForwardResponse;

public class FeedsForwardCall extends AuthenticatedRequest<FeedsForwardResponse> {

	public FeedsForwardCall(FeedsForwardRequest request,
			Response.Listener<FeedsForwardResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
