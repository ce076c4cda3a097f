/*
 * Ties a SilenceGetRequest to the authenticated base, so the reply is typed as SilenceGetResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SilenceGetResponse;

public class SilenceGetCall extends AuthenticatedRequest<SilenceGetResponse> {

    /**
     * Passes the request and both callbacks unchanged; executor is the error callback.
     */
    public SilenceGetCall(SilenceGetRequest request,
                               Response.Listener<SilenceGetResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
