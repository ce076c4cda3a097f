/*
 * Couples a DistributorApplyRequest with Volley listeners through AuthenticatedRequest, typed to
 * DistributorApplyResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.DistributorApplyResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class DistributorApplyCall extends AuthenticatedRequest<DistributorApplyResponse> {

    /**
     * Passes its three arguments straight to AuthenticatedRequest.
     */
    public DistributorApplyCall(DistributorApplyRequest requestBuilder,
                                   com.android.volley.Response.Listener<DistributorApplyResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
