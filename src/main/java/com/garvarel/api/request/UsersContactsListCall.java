package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersContactsListResponse;

public class UsersContactsListCall extends AuthenticatedRequest<UsersContactsListResponse> {

    public UsersContactsListCall(UsersContactsListRequest request,
                               aa<UsersContactsListResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
