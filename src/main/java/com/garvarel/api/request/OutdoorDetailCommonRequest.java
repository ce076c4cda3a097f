package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PraiseResponse;

/**
 * Sends a PraiseParam (a praise of an outdoor object).
 */
public class OutdoorDetailCommonRequest extends AuthenticatedRequest<PraiseResponse> {

	public OutdoorDetailCommonRequest(PraiseParam request,
			Response.Listener<PraiseResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
