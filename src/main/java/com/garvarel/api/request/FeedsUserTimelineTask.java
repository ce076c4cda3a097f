package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsUserTimelineResponse;

public class FeedsUserTimelineTask extends AuthenticatedRequest<FeedsUserTimelineResponse> {

  public FeedsUserTimelineTask(FeedsUserTimelineRequest request,
      com.b.a.aa<FeedsUserTimelineResponse> listener, com.b.a.z retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
