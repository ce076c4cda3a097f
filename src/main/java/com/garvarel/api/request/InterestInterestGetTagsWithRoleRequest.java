/*
 * POSTs iid and rid as form fields and parses the reply as
 * InterestInterestGetTagsWithRoleResponse. Both come from setters, and getParams copies them into
 * params whenever it runs, writing an empty string for either one left null.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.InterestInterestGetTagsWithRoleResponse;

import java.util.Map;

public class InterestInterestGetTagsWithRoleRequest extends ApiRequest2 {

  private Long iid;
  private Long rid;

  /**
   * The iid String only reaches ApiRequest2. setIid supplies the iid sent in the body.
   */
  public InterestInterestGetTagsWithRoleRequest(String iid) {
    super(iid);
  }

  public void setIid(Long iid) {
    this.iid = iid;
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
    return Method.POST;
  }

  @Override
  public Map<String, String> getParams() {
    // Setting only rid to 3 yields an iid entry holding an empty string and an rid entry holding
    // valueToString(3).
    if (iid != null) {
      setParam("iid", valueToString(iid));
    } else {
      setParam("iid", "");
    }
    if (rid != null) {
      setParam("rid", valueToString(rid));
    } else {
      setParam("rid", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<InterestInterestGetTagsWithRoleResponse> getResponseClazz() {
    return InterestInterestGetTagsWithRoleResponse.class;
  }

  @Override
  public String getRestUrl() {
    return "http://api.service.example/v1/interest/interest/get/tags/with/role";
  }
}
