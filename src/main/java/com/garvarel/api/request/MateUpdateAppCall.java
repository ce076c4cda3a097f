/*
 * Binds a MateUpdateAppRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed a
 * MateUpdateAppResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.MateUpdateAppResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class MateUpdateAppCall extends AuthenticatedRequest<MateUpdateAppResponse> {
    public MateUpdateAppCall(MateUpdateAppRequest request,
            Listener<MateUpdateAppResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
