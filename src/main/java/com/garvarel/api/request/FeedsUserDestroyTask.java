package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsUserDestroyResponse;

public class FeedsUserDestroyTask extends AuthenticatedRequest<FeedsUserDestroyResponse> {

  public FeedsUserDestroyTask(FeedsUserDestroyRequest request,
      com.b.a.aa<FeedsUserDestroyResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
