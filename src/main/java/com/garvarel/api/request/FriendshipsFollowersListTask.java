package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsFollowersListResponse;

/***
 * 查询关注者列表
 */
public class FriendshipsFollowersListTask extends AuthenticatedRequest<FriendshipsFollowersListResponse> {

  public FriendshipsFollowersListTask(FriendshipsFollowersListRequest request,
      com.b.a.aa<FriendshipsFollowersListResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
