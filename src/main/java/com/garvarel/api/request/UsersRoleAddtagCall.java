/*
 * Binds a UsersRoleAddtagRequest to the authenticated base, so replies are typed as
 * UsersRoleAddtagResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersRoleAddtagResponse;

public class UsersRoleAddtagCall extends AuthenticatedRequest<UsersRoleAddtagResponse> {

    /**
     * Forwards the request and both callbacks as given; executor is the error callback.
     */
    public UsersRoleAddtagCall(UsersRoleAddtagRequest request,
                               Response.Listener<UsersRoleAddtagResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
