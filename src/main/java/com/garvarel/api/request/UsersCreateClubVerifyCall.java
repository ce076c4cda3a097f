package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersCreateClubVerifyResponse;

public class UsersCreateClubVerifyCall extends AuthenticatedRequest<UsersCreateClubVerifyResponse> {

    public UsersCreateClubVerifyCall(UsersCreateClubVerifyRequest request,
                               aa<UsersCreateClubVerifyResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
