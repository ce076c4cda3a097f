package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.UsersMobileBindResponse;

public class UsersMobileBindCall extends AuthenticatedRequest<UsersMobileBindResponse> {

    public UsersMobileBindCall(UsersMobileBindRequest request,
                               aa<UsersMobileBindResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
