/*
 * Ties FeedsUserTimelineRequest to AuthenticatedRequest typed to FeedsUserTimelineResponse. The
 * constructor forwards the request and both listeners to the base class unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsUserTimelineResponse;

public class FeedsUserTimelineTask extends AuthenticatedRequest<FeedsUserTimelineResponse> {

  public FeedsUserTimelineTask(FeedsUserTimelineRequest request,
      com.android.volley.Response.Listener<FeedsUserTimelineResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
