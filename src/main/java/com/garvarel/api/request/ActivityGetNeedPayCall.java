package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ActivityGetNeedPayResponse;

public class ActivityGetNeedPayCall extends AuthenticatedRequest<ActivityGetNeedPayResponse> {

    public ActivityGetNeedPayCall(ActivityGetNeedPayRequest request,
                               aa<ActivityGetNeedPayResponse> listener, z executor) {
        super(request, listener, executor);
    }
}
