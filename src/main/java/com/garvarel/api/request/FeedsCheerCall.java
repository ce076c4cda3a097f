/*
 * Pairs a FeedsCheerRequest with the FeedsCheerResponse type, forwarding the request and both
 * Volley listeners to AuthenticatedRequest without change.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCheerResponse;

public class FeedsCheerCall extends AuthenticatedRequest<FeedsCheerResponse> {

	public FeedsCheerCall(FeedsCheerRequest request,
			Response.Listener<FeedsCheerResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
