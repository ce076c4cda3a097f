/*
 * Couples FriendshipsDestroyRequest with AuthenticatedRequest typed to FriendshipsDestroyResponse.
 * The constructor passes the request, success listener and error listener through unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsDestroyResponse;

/***
 * 取关用户
 */
public class FriendshipsDestroyTask extends AuthenticatedRequest<FriendshipsDestroyResponse> {

  public FriendshipsDestroyTask(FriendshipsDestroyRequest request,
      com.android.volley.Response.Listener<FriendshipsDestroyResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
