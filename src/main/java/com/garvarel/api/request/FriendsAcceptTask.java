package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsAcceptResponse;

public class FriendsAcceptTask extends AuthenticatedRequest<FriendsAcceptResponse> {

  public FriendsAcceptTask(FriendsAcceptRequest request,
      com.b.a.aa<FriendsAcceptResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
