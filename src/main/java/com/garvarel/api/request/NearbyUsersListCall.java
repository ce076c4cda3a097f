package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.LbsNearbyUsersListResponse;
import com.net.http.ErrorListener;
import com.net.http.Listener;

/**
 * Authenticated call for NearbyUsersListRequest. It passes the request and both listeners to the
 * base class.
 */
public class NearbyUsersListCall extends AuthenticatedRequest<LbsNearbyUsersListResponse> {
    public NearbyUsersListCall(NearbyUsersListRequest request,
            Listener<LbsNearbyUsersListResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
