package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ForgetV2SendCodeResponse;

public class ForgetV2SendCodeTask extends AuthenticatedRequest<ForgetV2SendCodeResponse> {

  public ForgetV2SendCodeTask(ForgetV2SendCodeRequest request,
      com.b.a.aa<ForgetV2SendCodeResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
