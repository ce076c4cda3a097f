/*
 * Ties a UsersMobileBindRequest to the authenticated base, so the reply is typed as
 * UsersMobileBindResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersMobileBindResponse;

public class UsersMobileBindCall extends AuthenticatedRequest<UsersMobileBindResponse> {

    /**
     * Passes the request and both callbacks unchanged; executor is the error callback.
     */
    public UsersMobileBindCall(UsersMobileBindRequest request,
                               Response.Listener<UsersMobileBindResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
