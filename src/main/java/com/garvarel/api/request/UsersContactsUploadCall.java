package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersContactsUploadResponse;

public class UsersContactsUploadCall extends AuthenticatedRequest<UsersContactsUploadResponse> {

    public UsersContactsUploadCall(UsersContactsUploadRequest request,
                               aa<UsersContactsUploadResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
