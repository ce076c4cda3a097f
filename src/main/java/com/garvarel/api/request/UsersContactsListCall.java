/*
 * Ties a UsersContactsListRequest to the authenticated base, so the reply is typed as
 * UsersContactsListResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersContactsListResponse;

public class UsersContactsListCall extends AuthenticatedRequest<UsersContactsListResponse> {

    /**
     * Passes the request and both callbacks unchanged; executor is the error callback.
     */
    public UsersContactsListCall(UsersContactsListRequest request,
                               Response.Listener<UsersContactsListResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
