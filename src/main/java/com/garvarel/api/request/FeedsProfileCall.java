/*
 * Ties a FeedsProfileRequest to the FeedsProfileResponse type, passing the request and the success
 * and error listeners on to AuthenticatedRequest.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsProfileResponse;

public class FeedsProfileCall extends AuthenticatedRequest<FeedsProfileResponse> {

	public FeedsProfileCall(FeedsProfileRequest request,
			Response.Listener<FeedsProfileResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
