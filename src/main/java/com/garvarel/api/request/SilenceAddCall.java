package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SilenceAddResponse;

public class SilenceAddCall extends AuthenticatedRequest<SilenceAddResponse> {

    public SilenceAddCall(SilenceAddRequest request,
                               aa<SilenceAddResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
