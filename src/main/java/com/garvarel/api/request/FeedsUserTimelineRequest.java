/*
 * Builds a GET call whose reply is parsed as FeedsUserTimelineResponse. Nothing goes in the body.
 * Instead, rid, number and queryTimestamp are written as path parameters whose keys match the
 * braced placeholders in the query-string template from getRestUrl.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsUserTimelineResponse;

import java.util.Map;

public class FeedsUserTimelineRequest extends ApiRequest2 {

  private Integer number;
  private Long rid;
  private Long queryTimestamp;

  /**
   * The String passed here only reaches the ApiRequest2 constructor. The rid used in the URL is
   * set separately through setRid.
   */
  public FeedsUserTimelineRequest(String rid) {
    super(rid);
  }

  public void setNumber(Integer number) {
    this.number = number;
  }

  public void setRid(Long rid) {
    this.rid = rid;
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
    // Unset fields become empty strings, so every placeholder gets an entry. With rid 42 and
    // number 20 set but no timestamp, queryTimestamp maps to an empty string.
    if (rid != null) {
      setPathParams("rid", valueToString(rid));
    } else {
      setPathParams("rid", "");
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
  public Class<FeedsUserTimelineResponse> getResponseClazz() {
    return FeedsUserTimelineResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/feeds/user_timeline?rid={rid}&number={number}&queryTimestamp={queryTimestamp}&";
  }
}
