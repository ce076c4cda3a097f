package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.AppReportResponse;

public class AppReportCall extends AuthenticatedRequest<AppReportResponse> {

	/**
	 * Call wrapper for the report request; it only hands its arguments to the parent.
	 */
	public AppReportCall(AppReportRequest request,
			com.b.a.aa<AppReportResponse> listener,
			com.b.a.z errorListener) {
		super(request, listener, errorListener);
	}

}
