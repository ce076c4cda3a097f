package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SilenceDeleteResponse;

public class SilenceDeleteCall extends AuthenticatedRequest<SilenceDeleteResponse> {

    public SilenceDeleteCall(SilenceDeleteRequest request,
                               aa<SilenceDeleteResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
