/*
 * Ties a SilenceAddRequest to the authenticated base, so the reply is typed as SilenceAddResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SilenceAddResponse;

public class SilenceAddCall extends AuthenticatedRequest<SilenceAddResponse> {

    /**
     * Passes the request and both callbacks unchanged; executor is the error callback.
     */
    public SilenceAddCall(SilenceAddRequest request,
                               Response.Listener<SilenceAddResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
