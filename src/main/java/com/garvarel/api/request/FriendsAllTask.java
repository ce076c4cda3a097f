/*
 * Joins FriendsAllRequest to AuthenticatedRequest typed to FriendsAllResponse. The constructor
 * forwards its three arguments unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsAllResponse;

public class FriendsAllTask extends AuthenticatedRequest<FriendsAllResponse> {

  public FriendsAllTask(FriendsAllRequest request,
      com.android.volley.Response.Listener<FriendsAllResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
