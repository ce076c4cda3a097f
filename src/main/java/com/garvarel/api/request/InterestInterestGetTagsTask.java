package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.InterestInterestGetTagsResponse;

public class InterestInterestGetTagsTask extends AuthenticatedRequest<InterestInterestGetTagsResponse> {

  public InterestInterestGetTagsTask(InterestInterestGetTagsRequest request,
      com.b.a.aa<InterestInterestGetTagsResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
