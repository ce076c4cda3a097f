/*
 * Binds a UsersContactsUploadRequest to the authenticated base, so replies are typed as
 * UsersContactsUploadResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersContactsUploadResponse;

public class UsersContactsUploadCall extends AuthenticatedRequest<UsersContactsUploadResponse> {

    /**
     * Hands the request and both callbacks to the base as given; executor is the error callback.
     */
    public UsersContactsUploadCall(UsersContactsUploadRequest request,
                               Response.Listener<UsersContactsUploadResponse> listener, Response.ErrorListener executor) {
        super(request, listener, executor);
    }
}
