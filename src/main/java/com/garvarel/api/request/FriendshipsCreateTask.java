package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsCreateResponse;

/**
 * 关注好友
 */
public class FriendshipsCreateTask extends AuthenticatedRequest<FriendshipsCreateResponse> {

  public FriendshipsCreateTask(FriendshipsCreateRequest request,
      com.b.a.aa<FriendshipsCreateResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
