/*
 * Binds a UsersBindmobileSendRequest to the authenticated base, so replies are typed as
 * UsersBindmobileSendResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersBindmobileSendResponse;

public class UsersBindmobileSendCall extends AuthenticatedRequest<UsersBindmobileSendResponse> {

    /**
     * Forwards the request and both callbacks unchanged; executor is the error callback.
     */
    public UsersBindmobileSendCall(UsersBindmobileSendRequest request,
                               Response.Listener<UsersBindmobileSendResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
