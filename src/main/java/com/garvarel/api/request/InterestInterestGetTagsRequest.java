/*
 * POSTs iid and moduleType as form fields and parses InterestInterestGetTagsResponse. getParams
 * writes both keys on every call, so the body always names both fields, each empty when its value
 * is null.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.InterestInterestGetTagsResponse;

import java.util.Map;

public class InterestInterestGetTagsRequest extends ApiRequest2 {

  private Long iid;
  private Integer moduleType;

  /**
   * The iid given here goes only to ApiRequest2. The body's iid comes from setIid.
   */
  public InterestInterestGetTagsRequest(String iid) {
    super(iid);
  }

  public void setIid(Long iid) {
    this.iid = iid;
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
    // With iid set to 5 and moduleType null, the body holds iid as valueToString(5) and moduleType
    // as an empty string.
    if (iid != null) {
      setParam("iid", valueToString(iid));
    } else {
      setParam("iid", "");
    }
    if (moduleType != null) {
      setParam("moduleType", valueToString(moduleType));
    } else {
      setParam("moduleType", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<InterestInterestGetTagsResponse> getResponseClazz() {
    return InterestInterestGetTagsResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/interest/interest/get/tags";
  }
}
