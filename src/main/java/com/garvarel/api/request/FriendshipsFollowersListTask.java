/*
 * Links FriendshipsFollowersListRequest to AuthenticatedRequest typed to
 * FriendshipsFollowersListResponse. The constructor hands the request and both listeners to the
 * base class as given.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsFollowersListResponse;

/***
 * 查询关注者列表
 */
public class FriendshipsFollowersListTask extends AuthenticatedRequest<FriendshipsFollowersListResponse> {

  public FriendshipsFollowersListTask(FriendshipsFollowersListRequest request,
      com.android.volley.Response.Listener<FriendshipsFollowersListResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
