/*
 * Pairs an AppLogRequest with listeners typed for AppLogResponse, and forwards all three unchanged
 * to AuthenticatedRequest.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.AppLogResponse;

/**
 *
 * 写日志事件
 */
public class AppLogCall extends AuthenticatedRequest<AppLogResponse> {

	public AppLogCall(AppLogRequest request,
			com.android.volley.Response.Listener<AppLogResponse> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
