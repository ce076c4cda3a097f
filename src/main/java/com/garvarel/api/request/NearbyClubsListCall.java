/*
 * Binds a NearbyClubsListRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed an
 * LbsNearbyClubsListResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.LbsNearbyClubsListResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class NearbyClubsListCall extends AuthenticatedRequest<LbsNearbyClubsListResponse> {
    public NearbyClubsListCall(NearbyClubsListRequest request,
            Listener<LbsNearbyClubsListResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
