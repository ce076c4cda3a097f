package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.LbsNearbyClubsListResponse;
import com.net.http.ErrorListener;
import com.net.http.Listener;

/**
 * Authenticated call for NearbyClubsListRequest. It passes the request and both listeners to the
 * base class.
 */
public class NearbyClubsListCall extends AuthenticatedRequest<LbsNearbyClubsListResponse> {
    public NearbyClubsListCall(NearbyClubsListRequest request,
            Listener<LbsNearbyClubsListResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
