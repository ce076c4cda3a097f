package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsFollowListResponse;

/***
 * 查询关注列表
 */
public class FriendshipsFollowListTask extends AuthenticatedRequest<FriendshipsFollowListResponse> {

  public FriendshipsFollowListTask(FriendshipsFollowListRequest request,
      com.b.a.aa<FriendshipsFollowListResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
