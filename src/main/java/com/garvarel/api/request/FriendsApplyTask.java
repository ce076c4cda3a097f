/*
 * Links FriendsApplyRequest to AuthenticatedRequest typed to FriendsApplyResponse. The constructor
 * passes the request, success listener and error listener to the base class.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendsApplyResponse;

/**
 * 好友申请
 */
public class FriendsApplyTask extends AuthenticatedRequest<FriendsApplyResponse> {

  public FriendsApplyTask(FriendsApplyRequest request,
      com.android.volley.Response.Listener<FriendsApplyResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
