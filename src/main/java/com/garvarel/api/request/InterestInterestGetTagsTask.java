/*
 * Binds InterestInterestGetTagsRequest to AuthenticatedRequest typed to
 * InterestInterestGetTagsResponse. The constructor passes the request, success listener and error
 * listener to the base class.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.InterestInterestGetTagsResponse;

public class InterestInterestGetTagsTask extends AuthenticatedRequest<InterestInterestGetTagsResponse> {

  public InterestInterestGetTagsTask(InterestInterestGetTagsRequest request,
      com.android.volley.Response.Listener<InterestInterestGetTagsResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
