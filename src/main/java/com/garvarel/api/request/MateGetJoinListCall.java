/*
 * Binds a MateGetJoinListRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed a
 * MateGetJoinListResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.MateGetJoinListResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class MateGetJoinListCall extends AuthenticatedRequest<MateGetJoinListResponse> {
    public MateGetJoinListCall(MateGetJoinListRequest request,
            Listener<MateGetJoinListResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
