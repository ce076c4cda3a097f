/*
 * Binds a FeedsCommentsDestroyRequest to the FeedsCommentsDestroyResponse type by handing the
 * request and the success and error listeners to AuthenticatedRequest unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCommentsDestroyResponse;

public class FeedsCommentsDestroyCall extends AuthenticatedRequest<FeedsCommentsDestroyResponse> {

	public FeedsCommentsDestroyCall(FeedsCommentsDestroyRequest request,
			Response.Listener<FeedsCommentsDestroyResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
