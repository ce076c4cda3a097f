package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsDestroyResponse;

/***
 * 取关用户
 */
public class FriendshipsDestroyTask extends AuthenticatedRequest<FriendshipsDestroyResponse> {

  public FriendshipsDestroyTask(FriendshipsDestroyRequest request,
      com.b.a.aa<FriendshipsDestroyResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
