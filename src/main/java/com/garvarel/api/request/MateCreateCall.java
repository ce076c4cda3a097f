/*
 * Binds a MateCreateRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed a
 * MateCreateResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.MateCreateResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class MateCreateCall extends AuthenticatedRequest<MateCreateResponse> {
    public MateCreateCall(MateCreateRequest request,
            Listener<MateCreateResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
