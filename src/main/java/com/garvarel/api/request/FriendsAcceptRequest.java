/*
 * POSTs friendsId and verifyCode as form parameters and names FriendsAcceptResponse as the type to
 * parse. Values come from the setters and are copied into params only when getParams runs, so
 * setters called afterward show up on the next call.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FriendsAcceptResponse;

import java.util.Map;

public class FriendsAcceptRequest extends ApiRequest2 {

  private String verifyCode;
  private Long friendsId;

  /**
   * The verifyCode argument is handed to ApiRequest2 alone. The field sent in the body stays null
   * until setVerifyCode is called.
   */
  public FriendsAcceptRequest(String verifyCode) {
    super(verifyCode);
  }

  public void setFriendsId(Long friendsId) {
    this.friendsId = friendsId;
  }

  public void setVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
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
    // A null field still produces its key, with an empty string as its value.
    if (friendsId != null) {
      setParam("friendsId", valueToString(friendsId));
    } else {
      setParam("friendsId", "");
    }
    if (verifyCode != null) {
      setParam("verifyCode", valueToString(verifyCode));
    } else {
      setParam("verifyCode", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<FriendsAcceptResponse> getResponseClazz() {
    return FriendsAcceptResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/friends/accept";
  }
}
