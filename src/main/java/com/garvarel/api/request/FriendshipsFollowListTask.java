/*
 * Joins FriendshipsFollowListRequest to AuthenticatedRequest typed to
 * FriendshipsFollowListResponse. The constructor forwards the request, success listener and error
 * listener unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsFollowListResponse;

/***
 * 查询关注列表
 */
public class FriendshipsFollowListTask extends AuthenticatedRequest<FriendshipsFollowListResponse> {

  public FriendshipsFollowListTask(FriendshipsFollowListRequest request,
      com.android.volley.Response.Listener<FriendshipsFollowListResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
