/*
 * Binds a NearbyUsersListRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed an
 * LbsNearbyUsersListResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.LbsNearbyUsersListResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class NearbyUsersListCall extends AuthenticatedRequest<LbsNearbyUsersListResponse> {
    public NearbyUsersListCall(NearbyUsersListRequest request,
            Listener<LbsNearbyUsersListResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
