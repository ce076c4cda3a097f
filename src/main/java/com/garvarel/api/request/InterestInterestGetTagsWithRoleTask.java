/*
 * Ties InterestInterestGetTagsWithRoleRequest to AuthenticatedRequest typed to
 * InterestInterestGetTagsWithRoleResponse. The constructor forwards the request, success listener
 * and error listener to the base class unchanged.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;

public class InterestInterestGetTagsWithRoleTask extends AuthenticatedRequest<InterestInterestGetTagsWithRoleResponse> {

  public InterestInterestGetTagsWithRoleTask(InterestInterestGetTagsWithRoleRequest request,
      com.android.volley.Response.Listener<InterestInterestGetTagsWithRoleResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
