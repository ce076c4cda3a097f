/*
 * Pairs InterestGetIdRequest with AuthenticatedRequest typed to InterestGetIdResponse. The
 * constructor forwards the request and both listeners unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.InterestGetIdResponse;

public class InterestGetIdTask extends AuthenticatedRequest<InterestGetIdResponse> {

  public InterestGetIdTask(InterestGetIdRequest request,
      com.android.volley.Response.Listener<InterestGetIdResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
