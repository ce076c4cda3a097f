/*
 * POSTs interestId as the only form field and parses InterestGetIdResponse. setInterestId stores
 * the Long and getParams copies it into params on each call, using an empty string when it is
 * null.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.InterestGetIdResponse;

import java.util.Map;

public class InterestGetIdRequest extends ApiRequest2 {

  private Long interestId;

  /**
   * The String argument is forwarded to ApiRequest2 only and does not set the interestId field.
   */
  public InterestGetIdRequest(String interestId) {
    super(interestId);
  }

  public void setInterestId(Long interestId) {
    this.interestId = interestId;
  }

  @Override
  public Map<String, String> getHeaders() {
    return headers;
  }

  @Override
  public int getMethod() {
    return Method.POST;
  }

  @Override
  public Map<String, String> getParams() {
    if (interestId != null) {
      setParam("interestId", valueToString(interestId));
    } else {
      setParam("interestId", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<InterestGetIdResponse> getResponseClazz() {
    return InterestGetIdResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/interest/get/id";
  }
}
