/*
 * Connects a UsersAccountsGetRequest to the authenticated base, so replies are typed as
 * UsersAccountsGetResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersAccountsGetResponse;

public class UsersAccountsGetCall extends AuthenticatedRequest<UsersAccountsGetResponse> {

    /**
     * Hands the request and both callbacks to the base; executor is the error callback.
     */
    public UsersAccountsGetCall(UsersAccountsGetRequest request,
                               Response.Listener<UsersAccountsGetResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
