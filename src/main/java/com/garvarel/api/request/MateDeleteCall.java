/*
 * Binds a MateDeleteRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed a
 * MateDeleteResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.MateDeleteResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class MateDeleteCall extends AuthenticatedRequest<MateDeleteResponse> {
    public MateDeleteCall(MateDeleteRequest request,
            Listener<MateDeleteResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
