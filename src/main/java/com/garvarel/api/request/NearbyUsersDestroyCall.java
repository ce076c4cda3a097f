package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.LbsNearbyUsersDestroyResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**
 * Binds a NearbyUsersDestroyRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed an
 * LbsNearbyUsersDestroyResponse.
 */
public class NearbyUsersDestroyCall extends AuthenticatedRequest<LbsNearbyUsersDestroyResponse> {
    public NearbyUsersDestroyCall(NearbyUsersDestroyRequest request,
            Listener<LbsNearbyUsersDestroyResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
