package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersAccountsGetResponse;

public class UsersAccountsGetCall extends AuthenticatedRequest<UsersAccountsGetResponse> {

    public UsersAccountsGetCall(UsersAccountsGetRequest request,
                               aa<UsersAccountsGetResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
