/*
 * Binds a CommonReportRequest to the CommonReportResponse type through AuthenticatedRequest with
 * success and error listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.response.CommonReportResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * common report api call definition
 */
public class CommonReportCall
    extends AuthenticatedRequest<CommonReportResponse>
{

    public CommonReportCall(
            CommonReportRequest request,
            Response.Listener<CommonReportResponse> successListener,
            Response.ErrorListener failedListener
    )
    {
        // Only forwards the three arguments; the class has no fields.
        super(request, successListener, failedListener);
    }
}
