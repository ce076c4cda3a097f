/*
 * Sends a POST whose form body carries loginName and source, with the reply parsed as
 * ForgetV2SendCodeResponse. Setters store the values, and getParams copies them into the params
 * map each time it is called.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ForgetV2SendCodeResponse;

import java.util.Map;

public class ForgetV2SendCodeRequest extends ApiRequest2 {

  private Integer source;
  private String loginName;

  /**
   * The constructor argument only goes to ApiRequest2. The loginName sent in the body must still
   * be set with setLoginName.
   */
  public ForgetV2SendCodeRequest(String loginName) {
    super(loginName);
  }

  public void setSource(Integer source) {
    this.source = source;
  }

  public void setLoginName(String loginName) {
    this.loginName = loginName;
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
    // Both keys are always written, and an unset field gives an empty string.
    if (loginName != null) {
      setParam("loginName", valueToString(loginName));
    } else {
      setParam("loginName", "");
    }
    if (source != null) {
      setParam("source", valueToString(source));
    } else {
      setParam("source", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<ForgetV2SendCodeResponse> getResponseClazz() {
    return ForgetV2SendCodeResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/forgetV2/send_code";
  }
}
