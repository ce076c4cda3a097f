/*
 * Ties FriendshipsCreateRequest to AuthenticatedRequest typed to FriendshipsCreateResponse. The
 * constructor forwards the request and both listeners to the base class unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsCreateResponse;

/**
 * 关注好友
 */
public class FriendshipsCreateTask extends AuthenticatedRequest<FriendshipsCreateResponse> {

  public FriendshipsCreateTask(FriendshipsCreateRequest request,
      com.android.volley.Response.Listener<FriendshipsCreateResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
