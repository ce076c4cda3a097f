package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.MateUpdateAppResponse;
import com.net.http.ErrorListener;
import com.net.http.Listener;

/**
 * Authenticated call for MateUpdateAppRequest. It passes the request and both listeners to the
 * base class.
 */
public class MateUpdateAppCall extends AuthenticatedRequest<MateUpdateAppResponse> {
    public MateUpdateAppCall(MateUpdateAppRequest request,
            Listener<MateUpdateAppResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
