/*
 * POSTs a single form field, friendsId, and names FriendsDestroyResponse as the result type.
 * setFriendsId stores the id and getParams copies it into params, sending a missing value as an
 * empty string.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FriendsDestroyResponse;

import java.util.Map;

public class FriendsDestroyRequest extends ApiRequest2 {

  private Long friendsId;

  /**
   * The String argument only reaches ApiRequest2. The body's friendsId is the Long set through
   * setFriendsId.
   */
  public FriendsDestroyRequest(String friendsId) {
    super(friendsId);
  }

  public void setFriendsId(Long friendsId) {
    this.friendsId = friendsId;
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
    if (friendsId != null) {
      setParam("friendsId", valueToString(friendsId));
    } else {
      setParam("friendsId", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<FriendsDestroyResponse> getResponseClazz() {
    return FriendsDestroyResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/friends/destroy";
  }
}
