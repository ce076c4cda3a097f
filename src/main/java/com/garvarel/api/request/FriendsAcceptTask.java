/*
 * Couples FriendsAcceptRequest with AuthenticatedRequest typed to FriendsAcceptResponse. It
 * forwards the request and both listeners to the base class.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsAcceptResponse;

public class FriendsAcceptTask extends AuthenticatedRequest<FriendsAcceptResponse> {

  public FriendsAcceptTask(FriendsAcceptRequest request,
      com.android.volley.Response.Listener<FriendsAcceptResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
