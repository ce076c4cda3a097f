/*
 * Binds ForgetV2SendCodeRequest to AuthenticatedRequest typed to ForgetV2SendCodeResponse. The
 * constructor passes the request, success listener and error listener on as given.
 */
package com.garvarel.api.request;

import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.ForgetV2SendCodeResponse;

public class ForgetV2SendCodeTask extends AuthenticatedRequest<ForgetV2SendCodeResponse> {

  public ForgetV2SendCodeTask(ForgetV2SendCodeRequest request,
      com.android.volley.Response.Listener<ForgetV2SendCodeResponse> listener, com.android.volley.Response.ErrorListener retryPolicy) {
    super(request, listener, retryPolicy);
  }

}
