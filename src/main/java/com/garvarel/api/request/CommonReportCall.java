package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.response.CommonReportResponse;
import com.garvarel.api.base.AuthenticatedRequest;

/**
 * common report api call definition
 */
public class CommonReportCall
    extends AuthenticatedRequest<CommonReportResponse>
{

    /**
     * Forwards the report request and both listeners to AuthenticatedRequest, typed to
     * CommonReportResponse.
     */
    public CommonReportCall(
            CommonReportRequest request,
            aa<CommonReportResponse> successListener,
            z failedListener
    )
    {
        super(request, successListener, failedListener);
    }
}
