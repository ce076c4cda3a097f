/*
 * Pairs FriendsDestroyRequest with AuthenticatedRequest typed to FriendsDestroyResponse. The
 * constructor forwards the request and both listeners unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsDestroyResponse;

/**
 * 删除好友
 */
public class FriendsDestroyTask extends AuthenticatedRequest<FriendsDestroyResponse> {

  public FriendsDestroyTask(FriendsDestroyRequest request,
      com.android.volley.Response.Listener<FriendsDestroyResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
