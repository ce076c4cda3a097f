/*
 * Connects a UsersCreateClubVerifyRequest to the authenticated base, so replies are typed as
 * UsersCreateClubVerifyResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersCreateClubVerifyResponse;

public class UsersCreateClubVerifyCall extends AuthenticatedRequest<UsersCreateClubVerifyResponse> {

    /**
     * Forwards the request and both callbacks unchanged; executor is the error callback.
     */
    public UsersCreateClubVerifyCall(UsersCreateClubVerifyRequest request,
                               Response.Listener<UsersCreateClubVerifyResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
