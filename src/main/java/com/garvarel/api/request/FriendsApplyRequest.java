/*
 * Issues a GET for FriendsApplyResponse, sending applyId, worldRid and message as path parameters
 * that fill the matching placeholders in the query-string template. The body map is returned as
 * the base class holds it. Unlike the POST requests here, even the free-text message travels in
 * the URL template.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FriendsApplyResponse;

import java.util.Map;

public class FriendsApplyRequest extends ApiRequest2 {

  private Long applyId;
  private Long worldRid;
  private String message;

  /**
   * The argument goes only to ApiRequest2. The applyId used in the URL needs setApplyId.
   */
  public FriendsApplyRequest(String applyId) {
    super(applyId);
  }

  public void setApplyId(Long applyId) {
    this.applyId = applyId;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setWorldRid(Long worldRid) {
    this.worldRid = worldRid;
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
    // Each of the three keys is always written, empty when its field is null, so no placeholder is
    // left without an entry.
    if (applyId != null) {
      setPathParams("applyId", valueToString(applyId));
    } else {
      setPathParams("applyId", "");
    }
    if (worldRid != null) {
      setPathParams("worldRid", valueToString(worldRid));
    } else {
      setPathParams("worldRid", "");
    }
    if (message != null) {
      setPathParams("message", valueToString(message));
    } else {
      setPathParams("message", "");
    }
    return pathParams;
  }

  @Override
  public Class<FriendsApplyResponse> getResponseClazz() {
    return FriendsApplyResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/friends/apply?applyId={applyId}&worldRid={worldRid}&message={message}&";
  }
}
