/*
 * Issues a GET for FriendsAllResponse with an empty body. Its one value, rid, is written as a path
 * parameter matching the placeholder of that name in the query-string template.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FriendsAllResponse;

import java.util.Map;

public class FriendsAllRequest extends ApiRequest2 {

  private Long rid;

  public FriendsAllRequest(String rid) {
    super(rid);
  }

  public void setRid(Long rid) {
    this.rid = rid;
  }

  @Override
  public Map<String, String> getHeaders() {
    return headers;
  }

  @Override
  public int getMethod() {
    return Method.GET;
  }

  @Override
  public Map<String, String> getParams() {
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    // When setRid was never called, rid maps to an empty string rather than being left out.
    if (rid != null) {
      setPathParams("rid", valueToString(rid));
    } else {
      setPathParams("rid", "");
    }
    return pathParams;
  }

  @Override
  public Class<FriendsAllResponse> getResponseClazz() {
    return FriendsAllResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/friends/all?rid={rid}&";
  }
}
