/*
 * Binds FriendshipsBatchCreateRequest to AuthenticatedRequest typed to
 * FriendshipsBatchCreateResponse. The constructor hands the request, success listener and error
 * listener to the base class as given.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FriendshipsBatchCreateResponse;

/**
 * 批量添加联系人
 */
public class FriendshipsBatchCreateTask extends AuthenticatedRequest<FriendshipsBatchCreateResponse> {

  public FriendshipsBatchCreateTask(FriendshipsBatchCreateRequest request,
      com.android.volley.Response.Listener<FriendshipsBatchCreateResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
