/*
 * Binds a NearbyUsersCreateRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed an
 * LbsNearbyUsersCreateResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.LbsNearbyUsersCreateResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class NearbyUsersCreateCall extends AuthenticatedRequest<LbsNearbyUsersCreateResponse> {
    public NearbyUsersCreateCall(NearbyUsersCreateRequest request,
            Listener<LbsNearbyUsersCreateResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
