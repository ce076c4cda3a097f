package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersBindmobileSendResponse;

public class UsersBindmobileSendCall extends AuthenticatedRequest<UsersBindmobileSendResponse> {

    public UsersBindmobileSendCall(UsersBindmobileSendRequest request,
                               aa<UsersBindmobileSendResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
