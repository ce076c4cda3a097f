package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsDestroyResponse;

/**
 * 删除好友
 */
public class FriendsDestroyTask extends AuthenticatedRequest<FriendsDestroyResponse> {

  public FriendsDestroyTask(FriendsDestroyRequest request,
      com.b.a.aa<FriendsDestroyResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
