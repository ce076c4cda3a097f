/*
 * POSTs one form field, rids, taken as a single String with no splitting or joining here, and
 * parses the reply as FriendshipsBatchCreateResponse. The value is copied into params each time
 * getParams runs, as an empty string when unset.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FriendshipsBatchCreateResponse;

import java.util.Map;

public class FriendshipsBatchCreateRequest extends ApiRequest2 {

  private String rids;

  /**
   * verifyCode is forwarded to ApiRequest2 only. It is not part of the body.
   */
  public FriendshipsBatchCreateRequest(String verifyCode) {
    super(verifyCode);
  }

  public void setRids(String rids) {
    this.rids = rids;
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
    if (rids != null) {
      setParam("rids", valueToString(rids));
    } else {
      setParam("rids", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<FriendshipsBatchCreateResponse> getResponseClazz() {
    return FriendshipsBatchCreateResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/friendships/batch_create";
  }
}
