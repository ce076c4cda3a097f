/*
 * Issues a GET for FriendshipsFollowListResponse. rid, nickname, isBefore, number and
 * queryTimestamp are written as path parameters named after the braced placeholders in the
 * query-string template, and the body map is left as the base class holds it. Setters store values
 * that are read only when getPathParams runs.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FriendshipsFollowListResponse;

import java.util.Map;

/***
 * 关注列表
 */
public class FriendshipsFollowListRequest extends ApiRequest2 {

  private Long rid;
  private String nickname;
  private Boolean isBefore;
  private Integer number;
  private Long queryTimestamp;

  /**
   * The nickname argument reaches ApiRequest2 only. The nickname placeholder is filled from the
   * field set via setNickname.
   */
  public FriendshipsFollowListRequest(String nickname) {
    super(nickname);
  }

  public void setNumber(Integer number) {
    this.number = number;
  }

  public void setRid(Long rid) {
    this.rid = rid;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setQueryTimestamp(Long queryTimestamp) {
    this.queryTimestamp = queryTimestamp;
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
    // All five keys are written on every call. For example, with rid 7 and number 20 set, rid and
    // number get valueToString of those values, while nickname, isBefore and queryTimestamp get
    // empty strings.
    if (rid != null) {
      setPathParams("rid", valueToString(rid));
    } else {
      setPathParams("rid", "");
    }
    if (nickname != null) {
      setPathParams("nickname", valueToString(nickname));
    } else {
      setPathParams("nickname", "");
    }
    if (isBefore != null) {
      setPathParams("isBefore", valueToString(isBefore));
    } else {
      setPathParams("isBefore", "");
    }
    if (number != null) {
      setPathParams("number", valueToString(number));
    } else {
      setPathParams("number", "");
    }
    if (queryTimestamp != null) {
      setPathParams("queryTimestamp", valueToString(queryTimestamp));
    } else {
      setPathParams("queryTimestamp", "");
    }
    return pathParams;
  }

  @Override
  public Class<FriendshipsFollowListResponse> getResponseClazz() {
    return FriendshipsFollowListResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1"
        + "/friendships/follow/list?rid={rid}&nickname={nickname}&isBefore={isBefore}&number={number}&queryTimestamp={queryTimestamp}&";
  }
}
