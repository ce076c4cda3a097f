/*
 * Pairs an AppReportRequest with listeners typed for AppReportResponse, and forwards all three
 * unchanged to AuthenticatedRequest.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.AppReportResponse;

public class AppReportCall extends AuthenticatedRequest<AppReportResponse> {

	public AppReportCall(AppReportRequest request,
			com.android.volley.Response.Listener<AppReportResponse> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
