package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersRoleAddtagResponse;

public class UsersRoleAddtagCall extends AuthenticatedRequest<UsersRoleAddtagResponse> {

    public UsersRoleAddtagCall(UsersRoleAddtagRequest request,
                               aa<UsersRoleAddtagResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
