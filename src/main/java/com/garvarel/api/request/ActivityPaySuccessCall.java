/*
 * Pairs an ActivityPaySuccessRequest with listeners typed for ActivityPaySuccessResponse, and
 * forwards all three unchanged to AuthenticatedRequest without adding logic.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityPaySuccessResponse;

/**
 *
 * 支付成功通知.
 */
public class ActivityPaySuccessCall extends AuthenticatedRequest<ActivityPaySuccessResponse> {

	public ActivityPaySuccessCall(ActivityPaySuccessRequest request,
			com.android.volley.Response.Listener<ActivityPaySuccessResponse> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
