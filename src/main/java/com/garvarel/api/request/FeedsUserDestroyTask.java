/*
 * Pairs a FeedsUserDestroyRequest with AuthenticatedRequest typed to FeedsUserDestroyResponse. The
 * constructor hands the request, success listener and error listener straight to the base class.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsUserDestroyResponse;

public class FeedsUserDestroyTask extends AuthenticatedRequest<FeedsUserDestroyResponse> {

  public FeedsUserDestroyTask(FeedsUserDestroyRequest request,
      com.android.volley.Response.Listener<FeedsUserDestroyResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
