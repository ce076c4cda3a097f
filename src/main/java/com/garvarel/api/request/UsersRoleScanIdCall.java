package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersRoleScanIdResponse;

public class UsersRoleScanIdCall extends AuthenticatedRequest<UsersRoleScanIdResponse> {

    public UsersRoleScanIdCall(UsersRoleScanIdRequest request,
                               aa<UsersRoleScanIdResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
