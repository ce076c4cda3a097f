package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.SilenceGetResponse;

public class SilenceGetCall extends AuthenticatedRequest<SilenceGetResponse> {

    public SilenceGetCall(SilenceGetRequest request,
                               aa<SilenceGetResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
