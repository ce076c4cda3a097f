/*
 * Binds a FeedsCheersListRequest to the FeedsCheersListResponse type; the constructor passes the
 * request and the success and error listeners on to AuthenticatedRequest unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCheersListResponse;

public class FeedsCheersListCall extends AuthenticatedRequest<FeedsCheersListResponse> {

	public FeedsCheersListCall(FeedsCheersListRequest request,
			Response.Listener<FeedsCheersListResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
