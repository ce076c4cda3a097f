/*
 * Binds a SilenceDeleteRequest to the authenticated base, so replies are typed as
 * SilenceDeleteResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SilenceDeleteResponse;

public class SilenceDeleteCall extends AuthenticatedRequest<SilenceDeleteResponse> {

    /**
     * Forwards the request and both callbacks as given; executor is the error callback.
     */
    public SilenceDeleteCall(SilenceDeleteRequest request,
                               Response.Listener<SilenceDeleteResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
