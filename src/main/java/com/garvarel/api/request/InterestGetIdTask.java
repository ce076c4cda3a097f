package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.InterestGetIdResponse;

public class InterestGetIdTask extends AuthenticatedRequest<InterestGetIdResponse> {

  public InterestGetIdTask(InterestGetIdRequest request,
      com.b.a.aa<InterestGetIdResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
