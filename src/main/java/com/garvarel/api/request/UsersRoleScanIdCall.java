/*
 * Ties a UsersRoleScanIdRequest to the authenticated base, so the reply is typed as
 * UsersRoleScanIdResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersRoleScanIdResponse;

public class UsersRoleScanIdCall extends AuthenticatedRequest<UsersRoleScanIdResponse> {

    /**
     * Passes the request and both callbacks unchanged; executor is the error callback.
     */
    public UsersRoleScanIdCall(UsersRoleScanIdRequest request,
                               Response.Listener<UsersRoleScanIdResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
