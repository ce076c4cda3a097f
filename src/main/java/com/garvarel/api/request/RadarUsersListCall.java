/*
 * Binds a RadarUsersListRequest to a success listener and an error listener through
 * AuthenticatedRequest. The type parameter means the success listener is handed an
 * LbsRadarUsersListResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.LbsRadarUsersListResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class RadarUsersListCall extends AuthenticatedRequest<LbsRadarUsersListResponse> {
    public RadarUsersListCall(RadarUsersListRequest request,
            Listener<LbsRadarUsersListResponse> listener, ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
