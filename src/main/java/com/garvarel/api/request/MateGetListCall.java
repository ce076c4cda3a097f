/*
 * Binds a MateGetListRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed a
 * MateGetListResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.MateGetListResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class MateGetListCall extends AuthenticatedRequest<MateGetListResponse> {
    public MateGetListCall(MateGetListRequest request,
            Listener<MateGetListResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
