package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsAllResponse;

public class FriendsAllTask extends AuthenticatedRequest<FriendsAllResponse> {

  public FriendsAllTask(FriendsAllRequest request,
      com.b.a.aa<FriendsAllResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
