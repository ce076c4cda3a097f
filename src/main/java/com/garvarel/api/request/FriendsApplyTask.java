package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsApplyResponse;

/**
 * 好友申请
 */
public class FriendsApplyTask extends AuthenticatedRequest<FriendsApplyResponse> {

  public FriendsApplyTask(FriendsApplyRequest request,
      com.b.a.aa<FriendsApplyResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
