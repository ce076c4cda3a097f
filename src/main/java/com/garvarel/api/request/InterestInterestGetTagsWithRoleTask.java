package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;

public class InterestInterestGetTagsWithRoleTask extends AuthenticatedRequest<InterestInterestGetTagsWithRoleResponse> {

  public InterestInterestGetTagsWithRoleTask(InterestInterestGetTagsWithRoleRequest request,
      com.b.a.aa<InterestInterestGetTagsWithRoleResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
